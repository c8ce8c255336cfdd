/*
 * Binds a string at construction. Kind 0 passes it with the browser object to a static
 * browser-activity helper, and any other kind hands it to the argument, treated as a Consumer.
 */
package app.dispatch2;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;

public final class StringArgConsumer implements Consumer {
  public final int kind;
  public final String text;

  public StringArgConsumer(String text, int kind) {
    this.kind = kind;
    this.text = text;
  }

  @Override
  public final void accept(Object arg) {
    switch (kind) {
      case 0: SmaatoSdkBrowserActivity.c(text, (com.smaato.sdk.core.browser.a_2) arg); break;
      default: ((Consumer) arg).accept(text); break;
    }
  }
}
