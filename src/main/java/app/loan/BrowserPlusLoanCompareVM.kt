package app.loan

/** Only [CODE] is read here: FunctionWrapper reads it before running this class's lambda. */
class BrowserPlusLoanCompareVM {
    companion object {
        const val CODE: Int = 0
    }
}
