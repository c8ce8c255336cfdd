/*
 * Shows the home house ad in a plain dialog. onCreate sets up the title-less layout and the close
 * button. onStart subscribes to NativeAdCache.stateA so that every emitted value redraws the
 * picture through showAd, and onStop disposes that subscription.
 */
package app.ui.dialog

import ad.house.NativeAdCache
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.ixsalor.z7.business.ads.model.HomeAdData
import com.ixsalor.z7.R
import com.sv.framework.multilingual.VibaTextView
import io.reactivex.rxjava3.disposables.Disposable
import text.StringResolver

/**
 * The house ad shown as a popup over the home tab: the first ad of the home's first ad list, its
 * picture carrying its landing address as the view's tag (tap: [onAd]), and a close button
 * ([onClose]). With no house ad loaded it shows only the close button; while it shows, the
 * picture follows each change of those ads (NativeAdCache.stateA), so ads that come in after it
 * opened show.
 */
class HomeAdDialog(
    context: Context,
    private val onAd: View.OnClickListener,
    private val onClose: View.OnClickListener,
) : Dialog(context) {
    private var adsChanged: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature must be requested before setContentView, because the platform throws
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_home_ad)
        findViewById<VibaTextView>(R.id.dialog_home_ad_tv_close).apply {
            text = StringResolver.resolve(context, R.string.notice_popup_close, context.getString(R.string.notice_popup_close))
            setOnClickListener(onClose)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each emission only triggers a redraw: the emitted value is ignored, and showAd reads
        // homeAdsFirst afresh.
        adsChanged = NativeAdCache.stateA.subject.subscribe { showAd() }
    }

    override fun onStop() {
        // The subscription is disposed before super, so no redraw runs on a stopped dialog.
        adsChanged?.dispose()
        super.onStop()
    }

    private fun showAd() {
        // A first element that is not HomeAdData counts the same as an empty list.
        val ad = NativeAdCache.homeAdsFirst.firstOrNull() as? HomeAdData
        findViewById<AppCompatImageView>(R.id.dialog_home_ad_iv).apply {
            if (ad != null) {
                // With an empty imageUrl no load starts, but the tag and the click handler are
                // still set.
                if (ad.imageUrl.isNotEmpty()) Glide.with(context).load(ad.imageUrl).into(this)
                tag = ad.lendingUrl
                setOnClickListener(onAd)
                visibility = View.VISIBLE
            } else {
                // GONE also removes the picture's space, leaving only the close button.
                visibility = View.GONE
            }
        }
    }
}
