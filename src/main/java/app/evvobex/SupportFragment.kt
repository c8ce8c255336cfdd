/*
 * Sets the page title and routes both the link view and the close view to one ClickDispatcher of
 * kind 2. Whatever handles kind 2 receives clicks from both views. The layout comes from layoutId
 * through BaseFragment.
 */
package app.evvobex

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import com.ixsalor.z7.R

/**
 * The help page: a link to the help site and a "done" button that closes the page once the check
 * mark shows (ClickDispatcher kind 2).
 */
class SupportFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_support
    override val hostActivity: BaseActivity get() = baseActivity()

    /**
     * Created along with the fragment, so both views share one listener instance.
     */
    private val clickListener = ClickDispatcher(this, 2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.support_title)
        // findViewById returns a platform type here. A layout missing either id fails on this line
        // with a NullPointerException.
        view.findViewById<View>(R.id.fragment_support_tv_link).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.fragment_support_tv_close).setOnClickListener(clickListener)
    }
}
