package com.sv.ending.observer

/** Only its companion is read here: the merged Rx lambdas touch it before running this worker's lambda. */
class EndingWorker {
    companion object
}
