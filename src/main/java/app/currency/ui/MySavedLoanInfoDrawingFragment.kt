package app.currency.ui

/** Only [TAG] is read here: FunctionWrapper reads it before running this screen's lambda. */
class MySavedLoanInfoDrawingFragment {
    companion object {
        @JvmField
        val TAG: String = MySavedLoanInfoDrawingFragment::class.java.simpleName
    }
}
