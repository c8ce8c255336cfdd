/*
 * Handles a page request's Throwable: it hides the host's loading dialog first, then passes the
 * error and host screen to HttpErrorMapper.
 */
package app.base

import app.network.HttpErrorMapper

/** A page's request failed or was refused: the progress goes, the server's message shows and the page stays. */
open class PageErrorHandler(private val fragment: BaseFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.hostActivity.hideProgress()
        HttpErrorMapper.handle(fragment.hostActivity, e, true)
    }
}
