/*
 * Logs the end of a load and then calls LottoService.handleEndingMoreLoaded; load start and load
 * failure are no-ops, so the service hears nothing when a load fails.
 */
package lotto.callbacks;

import com.ixsalor.z7.helper.service.LottoService;

import loading.LoadListener;
import logging.Logger2;

public final class EndingMoreLoadListener implements LoadListener {

  public final LottoService service;

  public EndingMoreLoadListener(LottoService service) {

    this.service = service;
  }

  @Override
  public final void onLoadStart() {}

  @Override
  public final void onLoadFailed() {}

  @Override
  public final void onLoadFinish() {
    Logger2.log("EndingMoreDialog onLoadFinish");
    this.service.handleEndingMoreLoaded();
  }

}
