/*
 * Stores a code reply's compare key and validity time in SignInManager and returns the reply
 * unchanged, so it can sit inside a reply chain. ResendErrorHandler reuses PageErrorHandler for
 * refused resends. The success handler ends the progress indicator and toasts that a code was
 * sent.
 */
package app.login

import app.base.PageErrorHandler
import app.signup.SignInManager
import com.google.gson.JsonObject

/**
 * Keeps what a code reply (a new or resent code) hands out for the next step: its compare key and
 * the time it is valid until; the reply goes on unchanged.
 */
object UserStoreUpdater : (JsonObject) -> JsonObject {
    override fun invoke(reply: JsonObject): JsonObject {
        // A reply without compare_key leaves the earlier pendingCode in place, and the same holds
        // for valid_key on the next line.
        reply.get("compare_key")?.let { SignInManager.pendingCode = it.asString }
        reply.get("valid_key")?.let { SignInManager.sessionStartMs = it.asLong }
        return reply
    }
}

/** A resend the server refused shows its message. */
class ResendErrorHandler(fragment: LoginFragment) : PageErrorHandler(fragment)

/** A new code is on its way: the page says so and stays. */
class ResendSuccessHandler(private val fragment: LoginFragment) : (JsonObject) -> Unit {
    override fun invoke(reply: JsonObject) {
        fragment.hostActivity.hideProgress()
        fragment.hostActivity.showToast(fragment.getString(com.ixsalor.z7.R.string.login_code_sent))
    }
}
