/*
 * A page with one wait button, handled by ClickListener kind 8. The dialog field holds whatever
 * dialog is opened for this page. onDestroyView dismisses it and clears the field, so no dialog
 * stays open after the page's view is gone.
 */
package app.currency.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.BaseFragment
import app.ui.ads.ClickListener
import com.ixsalor.z7.R

/**
 * A notice page whose button (ClickListener kind 8) opens a waiting dialog; the page keeps the one
 * dialog it shows in [dialog] and closes it when the page goes.
 */
class NoticeFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_notice

    override val hostActivity: BaseActivity
        get() = baseActivity()

    /**
     * JvmField exposes dialog as a plain field, so Java code can set it directly.
     */
    @JvmField
    var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findCachedView may return null, and then the button gets no listener.
        findCachedView(R.id.fragment_notice_btn_wait)?.setOnClickListener(ClickListener(this, 8))
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
