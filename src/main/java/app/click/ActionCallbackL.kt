package app.click

import android.view.View

/**
 * Merged click listener (R8 group). Made from a lambda, it runs the lambda with the clicked view;
 * made from (target, kind), the kind picks the page and its body.
 */
class ActionCallbackL(private val target: Any?, private val kind: Int, private val body: ((View) -> Unit)?) : View.OnClickListener {

    constructor(body: (View) -> Unit) : this(null, -1, body)

    constructor(target: Any, kind: Int) : this(target, kind, null)

    override fun onClick(view: View) {
        body?.invoke(view)
    }
}
