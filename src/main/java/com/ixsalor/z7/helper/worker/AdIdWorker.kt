package com.ixsalor.z7.helper.worker

/** Only its companion is read here: the merged Rx lambdas touch it before running this worker's lambda. */
class AdIdWorker {
    companion object
}
