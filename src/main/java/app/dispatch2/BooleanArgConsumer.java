/*
 * Binds a boolean at construction and applies it to the accepted argument. Kinds 0 and 1 pass it
 * with a View to two static browser-activity helpers, and any other kind sets a VideoPlayerView's
 * mute icon from it.
 */
package app.dispatch2;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class BooleanArgConsumer implements Consumer {
  public final int kind;
  public final boolean flag;

  public BooleanArgConsumer(boolean flag, int kind) {
    this.kind = kind;
    this.flag = flag;
  }

  @Override
  public final void accept(Object arg) {
    switch (kind) {
      case 0: SmaatoSdkBrowserActivity.f(flag, (View) arg); break;
      case 1: SmaatoSdkBrowserActivity.d(flag, (View) arg); break;
      default: ((VideoPlayerView) arg).changeMuteIcon(flag);
    }
  }
}
