package app.currency.dialog

import android.app.Dialog
import android.content.Context

/** The redeem page's dialog (RedeemFragment.dialog), which the page dismisses when it goes. */
class RedeemDialog(context: Context) : Dialog(context)
