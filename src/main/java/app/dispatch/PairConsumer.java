/*
 * Captures two objects and a kind so that accept() can combine them with a third object arriving
 * later, choosing among six branches. Constructor order is second, first, kind, and each branch
 * casts second and first to fixed types, so callers must pass them in that order.
 */
package app.dispatch;

import android.graphics.Rect;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

public final class PairConsumer implements Consumer {
   // Selects which action accept() performs with the two captured values.
   public final int kind;
   /**
    * Stored from the constructor's first argument; in kind 1 it is the browser callback, in kind 4
    * the first Rect.
    */
   public final Object second;
   public final Object first;

   public PairConsumer(Object second, Object first, int kind) {
      this.second = second;
      this.first = first;
      this.kind = kind;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
      case 0:
         BannerViewModel.g((BannerViewModel)this.second, (BannerError)this.first, (BannerView)value);
         return;
      case 1:
         a_2$a browserCallback = (a_2$a)this.second;
         String url = (String)this.first;
         BrowserView view = (BrowserView)value;
         // Logs the captured URL under LogDomain.BROWSER, then hands the same URL to a(); the
         // value must still cast to BrowserView or the branch throws before logging.
         browserCallback.this$0.a.debug(LogDomain.BROWSER, "Redirecting to other url: %s", new Object[]{url});
         browserCallback.this$0.a(url);
         return;
      case 2:
         BaseWebViewClient.e((WebResourceError)this.second, (WebResourceRequest)this.first, (BaseWebViewClient.WebViewClientCallback)value);
         return;
      case 3:
         MraidPresenterImpl$a presenterCallback = (MraidPresenterImpl$a)this.second;
         MraidOrientationProperties properties = (MraidOrientationProperties)this.first;
         RichMediaAdContentView contentView = (RichMediaAdContentView)value;
         // Only the content view's Context is taken from the value; the orientation properties
         // come from the captured pair.
         presenterCallback.this$0.orientationManager.applyOrientationProperties(contentView.getContext(), properties);
         return;
      case 4:
         Rect rect1 = (Rect)this.second;
         Rect rect2 = (Rect)this.first;
         ((Consumer)value).accept(new ResizeParams(rect1, rect2));
         return;
      default:
         // Any kind other than 0 to 4, such as 5, reaches this branch with two captured Lists and
         // a ParseResult value.
         VerificationParser.d((List)this.second, (List)this.first, (ParseResult)value);
      }
   }
}
