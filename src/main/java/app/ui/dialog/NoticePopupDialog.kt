/*
 * Shows one notice in a title-less, non-cancelable dialog. onCreate loads the picture with Glide
 * and resolves the close and hide labels through StringResolver. Each tap is handed to the
 * listener passed in.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import app.notice.NoticeType
import com.bumptech.glide.Glide
import com.ixsalor.z7.R
import com.sv.framework.multilingual.VibaTextView
import text.StringResolver

/**
 * A notice shown as a popup over the home tab: its picture (tap: [onImage]), a close button
 * ([onClose]) and a "do not show for a while" button ([onHide]).
 */
class NoticePopupDialog(
    context: Context,
    val noticeType: NoticeType,
    private val imageUrl: String,
    private val onImage: View.OnClickListener,
    private val onClose: View.OnClickListener,
    private val onHide: View.OnClickListener,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_notice_popup)
        // Back presses and taps outside do not close the dialog; what happens on each button tap
        // is up to the listeners passed in.
        setCancelable(false)
        findViewById<AppCompatImageView>(R.id.dialog_notice_popup_iv).apply {
            // An empty imageUrl skips the load, but the picture still takes taps.
            if (imageUrl.isNotEmpty()) Glide.with(context).load(imageUrl).into(this)
            setOnClickListener(onImage)
        }
        findViewById<VibaTextView>(R.id.dialog_notice_popup_tv_close).apply {
            text = StringResolver.resolve(context, R.string.notice_popup_close, context.getString(R.string.notice_popup_close))
            setOnClickListener(onClose)
        }
        findViewById<VibaTextView>(R.id.dialog_notice_popup_tv_hide).apply {
            text = StringResolver.resolve(context, R.string.notice_popup_hide, context.getString(R.string.notice_popup_hide))
            setOnClickListener(onHide)
        }
    }
}
