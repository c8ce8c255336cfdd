/*
 * Handles the outcome of building a Firebase short dynamic link for an invite. On failure, only
 * the task's exception is logged. On success, the short link is appended on a new line after
 * shareText. That text goes to the clipboard under the label invite, and the fragment's activity
 * opens a chooser for a plain-text ACTION_SEND carrying it.
 */
package app.currency.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import logging.Logger2

/**
 * The invite link is ready: the invitation text with the link is copied to the clipboard and
 * handed to the share sheet. A link that could not be made is only logged.
 */
class RedeemLinkListener(private val fragment: InviteFragment, private val shareText: String) : OnCompleteListener<ShortDynamicLink> {
    override fun onComplete(task: Task<ShortDynamicLink>) {
        if (!task.isSuccessful) {
            Logger2.log("invite link failed [${task.exception}]")
            return
        }
        val text = shareText + "\n" + task.result.shortLink
        val activity = fragment.baseActivity()
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("invite", text))
        // A null chooser title lets the system use its own.
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }
}
