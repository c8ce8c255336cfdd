package app.currency.ui

/** Only [CODE] is read here: FunctionWrapper reads it before running this screen's lambda. */
class LendingOfferRegisterFragment {
    companion object {
        const val CODE: Int = 0
    }
}
