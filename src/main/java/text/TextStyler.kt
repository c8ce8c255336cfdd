package text

import android.text.Html
import android.widget.TextView

/**
 * Shows texts that carry simple HTML markup (bold, colour, line breaks) as styled text.
 */
object TextStyler {
    @JvmStatic
    fun setStyledText(view: TextView, text: String?) {
        view.text = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)
    }
}
