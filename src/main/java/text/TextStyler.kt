/*
 * Renders HTML-marked text into a TextView; a null text clears the view, and views that are not
 * TextViews are ignored.
 */
package text

import android.text.Html
import android.view.View
import android.widget.TextView

/**
 * Shows texts that carry simple HTML markup (bold, colour, line breaks) as styled text in a text
 * view; other views are left as they are.
 */
object TextStyler {
    @JvmStatic
    fun setStyledText(view: View, text: String?) {
        if (view is TextView) {
            view.text = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)
        }
    }

}
