package com.ixsalor.z7.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import analytics.AnalyticsEvent;
import analytics.GlobalAosEvent;

import com.ixsalor.z7.business.menu.model.RedeemData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.redeem.ExchangeStatus;
import app.redeem.RedeemAccountType;
import app.redeem.RedeemPayoutType;
import app.rx.RequestBinder;
import formatting.NumberFormats;
import geo.country.BooleanEnum;
import i1.TimeFormats;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.Unit;
import message.InfoMsgType;
import single.ApiResult;
import logging.Logger2;
import text.StringResolver;
import text.TextStyler;
import tracking.AnalyticsLogger;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void amountsAreGroupedAndTypedAmountsParsedBack() {
        assertEquals("1,234,567", NumberFormats.format(1234567L));
        assertEquals("1,234.50", NumberFormats.format(1234.5, 2));
        assertEquals("0.13", NumberFormats.format(0.125, 2));
        assertEquals("12.5", NumberFormats.format(12.5));
        assertEquals(1234.5, NumberFormats.parseAmount("1,234.5"), 0.0);
        assertEquals(0.0, NumberFormats.parseAmount("abc"), 0.0);
    }

    @Test
    public void unknownCodesFallBackToTheDefaultConstant() {
        assertSame(ExchangeStatus.Done, ExchangeStatus.fromCodeId("DONE"));
        assertSame(ExchangeStatus.Dummy, ExchangeStatus.fromCodeId("LOST"));
        assertSame(RedeemPayoutType.Paypal, RedeemPayoutType.fromCodeId(""));
        assertSame(InfoMsgType.Dummy, InfoMsgType.fromCode("NOTICE"));
        assertSame(BooleanEnum.True, BooleanEnum.fromValue("y"));
        assertSame(BooleanEnum.False, BooleanEnum.fromValue(""));
        assertSame(BooleanEnum.True, BooleanEnum.sparseArray.get(1));
        assertNull(BooleanEnum.sparseArray.get(7));
    }

    @Test
    public void redeemRequestSurvivesAParcelByItsCodes() {
        RedeemData data = new RedeemData();
        data.exchangeType = RedeemPayoutType.Bank;
        data.exchangeStatus = ExchangeStatus.Progress;
        data.citizenTypeEnum = RedeemAccountType.NoneCitizen;
        data.setViewType(BooleanEnum.False);
        data.amount = 50L;

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RedeemData back = RedeemData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(data, back);
    }

    @Test
    public void requestBinderSendsTheReplyAndTheFailureToTheirHandlers() {
        List<String> seen = new ArrayList<>();
        Disposable request = RequestBinder.bind(Single.just("reply"), e -> { seen.add("error " + e.getMessage()); return Unit.INSTANCE; },
                r -> { seen.add("success " + r); return Unit.INSTANCE; });
        // SessionController and MainActivity keep the request as this observer type.
        assertTrue(request instanceof ConsumerSingleObserver);
        RequestBinder.<String>bind(Single.error(new Throwable("refused")), e -> { seen.add("error " + e.getMessage()); return Unit.INSTANCE; },
                r -> { seen.add("success " + r); return Unit.INSTANCE; });
        assertEquals(List.of("success reply", "error refused"), seen);
    }

    @Test
    public void apiResultDeliversOneOutcomeAndIgnoresLateCalls() {
        AtomicReference<SingleEmitter<String>> emitter = new AtomicReference<>();
        List<String> seen = new ArrayList<>();
        Disposable d = RequestBinder.bind(new ApiResult<String>(emitter::set), e -> { seen.add("error"); return Unit.INSTANCE; },
                r -> { seen.add(r); return Unit.INSTANCE; });
        assertTrue(emitter.get() instanceof ApiResult.ApiCallback);
        emitter.get().onSuccess("first");
        emitter.get().onSuccess("second");
        assertEquals(false, emitter.get().tryOnError(new Throwable("late")));
        assertEquals(List.of("first"), seen);
        assertTrue(d.isDisposed());

        Disposable cancelled = RequestBinder.bind(new ApiResult<String>(emitter::set), e -> Unit.INSTANCE, r -> { seen.add(r); return Unit.INSTANCE; });
        cancelled.dispose();
        emitter.get().onSuccess("after dispose");
        assertTrue(emitter.get().isDisposed());
        assertEquals(List.of("first"), seen);
    }

    @Test
    public void stringResolverGivesTheResourceOrTheFallback() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Paid on _value_", StringResolver.resolve(context, com.ixsalor.z7.R.string.exchange_status_done_day, "x"));
        assertEquals("fallback", StringResolver.resolve(context, 0x7f12ffff, "fallback"));
        assertEquals("fallback", StringResolver.resolve(null, com.ixsalor.z7.R.string.app_name, "fallback"));
    }

    @Test
    public void styledTextDropsItsMarkupAndKeepsTheStyle() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TextStyler.setStyledText(view, "<b>5</b> XC");
        assertEquals("5 XC", view.getText().toString());
        assertEquals(1, ((Spanned) view.getText()).getSpans(0, 1, StyleSpan.class).length);
    }

    @Test
    public void analyticsEventsAreLoggedByTheirName() {
        AnalyticsLogger.logEvent(RuntimeEnvironment.getApplication(), new AnalyticsEvent(GlobalAosEvent.v24_global_aos_home));
        assertTrue(ShadowLog.getLogsForTag(Logger2.TAG).stream().anyMatch(l -> l.msg.contains("v24_global_aos_home")));
    }

    @Test
    public void countDownsMeasureFromNow() {
        long now = System.currentTimeMillis() / 1000;
        String timer = TimeFormats.countDownTimer(String.valueOf(now + 3661));
        assertTrue(timer, timer.equals("01:01:01") || timer.equals("01:01:00"));
        assertEquals("00:00:00", TimeFormats.countDownTimer(String.valueOf(now - 5)));
        assertEquals("2d", TimeFormats.countDownShort(String.valueOf(now + 2 * 86400 + 100)));
        assertEquals("3h", TimeFormats.beforeTimeShort(String.valueOf(now - 3 * 3600 - 100)));
    }
}
