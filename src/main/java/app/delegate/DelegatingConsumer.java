package app.delegate;

import ad.house.NativeAdCache;

import app.currency.ui.XCashExchangeHistoryFragment;
import app.currency.ui.RedeemFragment;
import app.currency.ui.WalletDetailFragment;
import app.home.XCashHomeFragment;
import app.home.HomeFragment;
import app.network.callbacks.RedeemRateCache;
import app.session.SessionController;
import app.ui.ads.AdFragment;
import app.ui.ads.AdsHostFragment;

import com.ixsalor.z7.business.intro.ui.IntroActivity;
import com.ixsalor.z7.business.main.ui.MainActivity;
import com.ixsalor.z7.helper.worker.AdListWorker;
import com.ixsalor.z7.helper.worker.RemoteConfigWorker;
import com.sv.ending.observer.EndingWorker;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import settings.fragment.MenuFragment;
import settings.fragment.PhoneAuthFragment;

/**
 * Single callback type shared by many call sites; kind picks the branch and function does the
 * work, so the same instance serves both the c_2 and d_2 interfaces.
 */
public final class DelegatingConsumer implements Consumer, Function {

    public final int kind;

    public final Function1 function;

    /**
     * kind is fixed at construction; accept and apply each send any value without a case of its
     * own to their default branch.
     */
    public DelegatingConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        // Each case reads a static field of the class the callback came from, so that class is initialized first.
        switch(this.kind) {
            // Kind 0 reads IntroActivity.ZERO before the call, so IntroActivity's static
            // initializer runs before function sees the value.
            case 0: {
                Function1 function = this.function;
                int introFlag = IntroActivity.ZERO;
                function.invoke(obj);
                return;
            }
            case 1: {
                Function1 function = this.function;
                String homeTag = HomeFragment.TAG;
                function.invoke(obj);
                return;
            }
            case 2: {
                Function1 function = this.function;
                String cashHomeTag = XCashHomeFragment.TAG;
                function.invoke(obj);
                return;
            }
            // Any kind other than 0, 1 or 2 lands here, including kinds meant for apply, and
            // forces RedeemFragment to initialize.
            default: {
                Function1 function = this.function;
                int redeemIndex = RedeemFragment.DEFAULT_INDEX;
                function.invoke(obj);
                return;
            }
        }
    }

    /**
     * Returns whatever function returns; only the static field read before the call differs
     * between kinds.
     */
    @Override
    public Object apply(Object obj) {
        // Each case reads a static field of the class the callback came from, so that class is initialized first.
        switch(this.kind) {
            // Kinds 0, 2 and 7 read no static field and pass straight through to function.
            case 0: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 1: {
                Function1 function = this.function;
                NativeAdCache nativeAdCache = NativeAdCache.instance;
                return function.invoke(obj);
            }
            case 2: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 3: {
                Function1 function = this.function;
                int adsHostFlag = AdsHostFragment.DEFAULT_FLAG;
                return function.invoke(obj);
            }
            case 4: {
                Function1 function = this.function;
                int adFlag = AdFragment.DEFAULT_FLAG;
                return function.invoke(obj);
            }
            case 5: {
                Function1 function = this.function;
                int mainFlag = MainActivity.defaultFlag;
                return function.invoke(obj);
            }
            case 6: {
                Function1 function = this.function;
                RedeemRateCache redeemRateCache = RedeemRateCache.INSTANCE;
                return function.invoke(obj);
            }
            case 7: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 8: {
                Function1 function = this.function;
                String walletTag = WalletDetailFragment.TAG;
                return function.invoke(obj);
            }
            case 9: {
                Function1 function = this.function;
                String historyTag = XCashExchangeHistoryFragment.TAG;
                return function.invoke(obj);
            }
            case 10: {
                Function1 function = this.function;
                int phoneAuthFlag = PhoneAuthFragment.DEFAULT_FLAG;
                return function.invoke(obj);
            }
            case 11: {
                Function1 function = this.function;
                int menuFlag = MenuFragment.DEFAULT_FLAG;
                return function.invoke(obj);
            }
            case 12: {
                Function1 function = this.function;
                SessionController sessionController = SessionController.INSTANCE;
                return function.invoke(obj);
            }
            case 13: {
                Function1 function = this.function;
                AdListWorker.Companion companion = AdListWorker.Companion;
                return function.invoke(obj);
            }
            case 14: {
                Function1 function = this.function;
                RemoteConfigWorker.Companion companion = RemoteConfigWorker.Companion;
                return function.invoke(obj);
            }
            // Kinds 15 and above, and negative kinds, all end up here and touch
            // EndingWorker.Companion first.
            default: {
                Function1 function = this.function;
                EndingWorker.Companion companion = EndingWorker.Companion;
                return function.invoke(obj);
            }
        }
    }
}
