package com.ixsalor.z7.business.menu.ui

/** Only [DEFAULT_INDEX] is read here: FunctionConsumer reads it before running this screen's lambda. */
class MenuSubActivity {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
