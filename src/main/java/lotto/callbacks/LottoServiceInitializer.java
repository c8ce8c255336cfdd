/*
 * When triggered, records with AppUsageMonitor that a prompt was shown, then posts
 * LottoService.handlePrompt to the main looper, so the prompt runs on the UI thread whichever
 * thread fired the trigger.
 */
package lotto.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.ixsalor.z7.helper.service.LottoService;

import app.usage.monitor.AppUsageMonitor;
import trigger.TriggerListener;

public final class LottoServiceInitializer implements TriggerListener {

  public final LottoService service;

  public LottoServiceInitializer(LottoService service) {

    this.service = service;
  }

  @Override
  public final void onTriggered() {
    LottoService service = this.service;
    AppUsageMonitor.INSTANCE.onPromptShown();
    new Handler(Looper.getMainLooper()).post(service::handlePrompt);
  }
}
