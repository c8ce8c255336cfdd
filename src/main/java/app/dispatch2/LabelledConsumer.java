/*
 * Binds a string at construction and forwards it with the accepted argument. Kind 0 passes it with
 * a TextView to a static browser-activity helper, and any other kind passes it with a
 * VastElementPresenter to VastElementView.d.
 */
package app.dispatch2;

import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class LabelledConsumer implements Consumer {
  public final int kind;
  public final String text;

  public LabelledConsumer(String text, int kind) {
    this.kind = kind;
    this.text = text;
  }

  @Override
  public final void accept(Object arg) {
    switch (kind) {
      case 0: SmaatoSdkBrowserActivity.j(text, (TextView) arg); break;
      default: VastElementView.d(text, (VastElementPresenter) arg);
    }
  }
}
