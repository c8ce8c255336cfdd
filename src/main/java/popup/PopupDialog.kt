/*
 * The view is built in onCreate, so the texts and listener given to the constructor are applied
 * when the dialog is first created for showing. With setCancelable(false), the back key and
 * touches outside do not close it. The title and content go through VibaTextView.style, while the
 * button label is set as plain text.
 */
package popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.ixsalor.z7.R
import com.sv.framework.multilingual.VibaTextView

/**
 * A message dialog with a title, a text and one button; the button runs [listener], which closes
 * the dialog when it is done with it.
 */
class PopupDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val positive: String,
    private val listener: View.OnClickListener,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_popup)
        setCancelable(false)
        findViewById<VibaTextView>(R.id.dialog_popup_tv_title).style(title)
        findViewById<VibaTextView>(R.id.dialog_popup_tv_content).style(content)
        findViewById<VibaTextView>(R.id.dialog_popup_tv_positive).apply {
            text = positive
            setOnClickListener(listener)
        }
    }
}
