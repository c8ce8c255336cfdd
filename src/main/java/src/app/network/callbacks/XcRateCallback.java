package app.network.callbacks;

import com.ixsalor.z7.business.menu.model.RedeemAmountData;
import com.ixsalor.z7.business.menu.model.RedeemFeeRateMetaDataSub;

import logging.Logger2;
import redeem.RedeemFeeRateSlot;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the rate response, refilling the redeem amount sources and fee slots in RedeemRateCache
 * before passing the body on to the emitter.
 */
public final class XcRateCallback implements bl.d_2<r6.i_2> {
    public final nf.r_2<r6.i_2> callback;

    public XcRateCallback(nf.r_2<r6.i_2> callback) {
        this.callback = callback;
    }

    @Override
    public final void b(@NotNull bl.b_2<r6.i_2> call, @NotNull bl.x_2<r6.i_2> response) {
        Unit result;
        nf.r_2<r6.i_2> emitter = this.callback;
        if (response.a()) {
            r6.i_2 item = response.b;
            if (item != null) {
                Logger2.log("getXcToCurrencyRate " + item);
                // The cache is only touched when is_success is true; otherwise the body is still
                // forwarded and the earlier cache contents stay as they were.
                if (item.w("is_success").f()) {
                    r6.e_2 rcArray = item.w("rc").k();
                    RedeemRateCache redeemRateCache = RedeemRateCache.INSTANCE;
                    // Amount sources are cleared before the rc loop, so they contain only this
                    // response's entries and duplicates are kept in order.
                    RedeemRateCache.redeemAmountSources.clear();

                    for (r6.g_2 jsonElement : rcArray) {
                        r6.i_2 rcItemObject = jsonElement.l();
                        r6.g_2 currencyCode = rcItemObject.w("cd");
                        String code = currencyCode != null ? currencyCode.p() : null;
                        if (code == null) {
                            // A missing cd becomes an empty code, and missing max or min become
                            // 0.0.
                            code = "";
                        }

                        r6.g_2 maxItem = rcItemObject.w("max");
                        double max = maxItem != null ? maxItem.h() : 0.0;

                        r6.g_2 minItem = rcItemObject.w("min");
                        double min = minItem != null ? minItem.h() : 0.0;

                        RedeemAmountData redeemAmountSource = new RedeemAmountData(code, max, min);
                        RedeemRateCache redeemRateCache2 = RedeemRateCache.INSTANCE;
                        RedeemRateCache.redeemAmountSources.add(redeemAmountSource);
                    }

                    r6.e_2 itArray = item.w("it").k();
                    // Fee slots are collected in a local list first, so redeemFeeMetaList is
                    // replaced in one step only after every item in it has been parsed.
                    ArrayList<RedeemFeeRateSlot> redeemFeeList = new ArrayList<>();
                    for (r6.g_2 jsonElement : itArray) {
                        ArrayList<RedeemFeeRateMetaDataSub> redeemFeeMetaDataList = new ArrayList<>();
                        r6.i_2 itItemObject = jsonElement.l();
                        r6.g_2 mlItem = itItemObject.w("ml");
                        // An item without ml still yields a slot, just with an empty metadata
                        // list.
                        if (mlItem != null) {
                            r6.e_2 mlArray = mlItem.k();
                            for (r6.g_2 mlJsonElement : mlArray) {
                                r6.i_2 mlItemObject = mlJsonElement.l();
                                r6.g_2 currencyCodeItem = mlItemObject.w("cd");
                                String currencyCode = currencyCodeItem != null ? currencyCodeItem.p() : null;

                                r6.g_2 rateItem = mlItemObject.w("vl");
                                String rate = rateItem != null ? rateItem.p() : null;
                                if (rate == null) {
                                    // A missing vl and a missing vs each get their own default,
                                    // separately from each other.
                                    rate = "x59";
                                }

                                r6.g_2 rateValueItem = mlItemObject.w("vs");
                                double rateValue = rateValueItem != null ? rateValueItem.h() : 0.69;

                                RedeemFeeRateMetaDataSub redeemFeeRateSourceData = new RedeemFeeRateMetaDataSub(currencyCode != null ? currencyCode : "", rate, rateValue);
                                redeemFeeMetaDataList.add(redeemFeeRateSourceData);
                            }
                        }

                        r6.g_2 stItem = itItemObject.w("st");
                        // A missing st gives a slot start of 0.
                        long start = stItem != null ? stItem.o() : 0L;

                        RedeemFeeRateSlot redeemFeeRateSource = new RedeemFeeRateSlot(start, redeemFeeMetaDataList);
                        redeemFeeList.add(redeemFeeRateSource);
                    }

                    RedeemRateCache redeemRateCache3 = RedeemRateCache.INSTANCE;
                    // Clearing first and then adding all makes the fee list mirror this response
                    // exactly.
                    RedeemRateCache.redeemFeeMetaList.clear();

                    RedeemRateCache redeemRateCache4 = RedeemRateCache.INSTANCE;
                    RedeemRateCache.redeemFeeMetaList.addAll(redeemFeeList);

                    // Slots are rebuilt only after redeemFeeMetaList has been refilled, so the
                    // build uses the new data.
                    RedeemRateCache.INSTANCE.buildRedeemFeeRateSlots();
                }

                ((zf.a_2.a_3) emitter).b(item);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // A successful response with no body is reported to the emitter as a failure.
            if (result == null) {
                ((zf.a_2.a_3) emitter).a(new Throwable(""));
            }
        } else {
            ((zf.a_2.a_3) emitter).a(new Throwable(""));
        }
    }

    @Override
    public final void c(@NotNull bl.b_2<r6.i_2> call, @NotNull Throwable throwable) {
        // Failures are not passed on to the emitter
    }
}
