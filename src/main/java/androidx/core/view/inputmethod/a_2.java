package androidx.core.view.inputmethod;

import com.ixsalor.z7.R;
import android.os.Bundle;
import android.support.v4.media.e_2;
import android.support.v4.media.h_2;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.core.state.f;

import ads.AdEnum;

import com.applovin.exoplayer2.a.v_2;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixsalor.z7.business.main.ui.MainActivity;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.vast.model.Tracking;
import com.sv.framework.multilingual.VibaTextView;

import consent.ConsentForm;
import consent.ConsentFormLoadListener;
import consent.ConsentInformation;

import crashlog.ReportLogger;

import crashreport.SessionReport;

import guard.SyncGuard;

import java.io.File;

import logging.Logger2;

import messagingsync.SyncTask;

import settings.fragment.MenuFragment;

import vasttracking.TrackingState;

import work.WorkTask;

/**
 * Shared callback implementation; the type of {@code c} depends on which callback method is invoked.
 */
public final class a_2 implements InputConnectionCompat.OnCommitContentListener, p_2.a_2, i_2.a_2, SyncGuard.CriticalSection, Continuation, OnSuccessListener, AppLovinAdClickListener, ConsentInformation.UpdateListener, ConsentFormLoadListener, ConnectionStatusWatcher.Callback, Predicate {
    /**
     * The real type of c is fixed only by which callback is invoked. A mismatched owner fails with
     * ClassCastException at the cast in that method.
     */
    public final Object c;

    @Override
    public final void onConsentInfoUpdated() {
        MainActivity mainActivity = (MainActivity)this.c;
        Logger2.log("create FormError[" + mainActivity.consentInformation);
        // The form is only loaded when one is available. Otherwise nothing further happens here.
        if (mainActivity.consentInformation.isConsentFormAvailable()) {
            v_2 loadSuccessListener = new v_2(mainActivity, 6);
            f loadFailureListener = f.v;
            zzd.zza(mainActivity).zzc().zza(loadSuccessListener, loadFailureListener);
        }
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        MenuFragment menuFragment = (MenuFragment)this.c;
        menuFragment.consentForm = consentForm;
        int consentStatus = menuFragment.consentInformation.getConsentStatus();
        // 2 = consent required, 3 = consent obtained; otherwise the consent entry is hidden
        if (consentStatus != 2) {
            if (consentStatus != 3) {
                // Clearing the listener as well as hiding the entry keeps a gone view from opening
                // the form.
                View view = (VibaTextView)menuFragment.findCachedViewById(R.id.menu_tv_consent);
                view.setOnClickListener(null);
                view.setVisibility(View.GONE);
            } else {
                Logger2.log("ConsentInformation.ConsentStatus.OBTAINED in");
                View view = (VibaTextView)menuFragment.findCachedViewById(R.id.menu_tv_consent);
                view.setOnClickListener(menuFragment.consentClickListener);
                view.setVisibility(View.VISIBLE);
            }
        } else {
            Logger2.log("ConsentInformation.ConsentStatus.REQUIRED in");
            View view = (VibaTextView)menuFragment.findCachedViewById(R.id.menu_tv_consent);
            view.setOnClickListener(menuFragment.consentClickListener);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void adClicked(AppLovinAd appLovinAd) {
        AdEnum adEnum = (AdEnum)this.c;
        Logger2.log(h_2.b("[", adEnum.name(), "] setAdClickListener"));
    }

    @Override
    public final Object execute() {
        return ((WorkTask)this.c).perform();
    }

    @Override
    public final void invoke(Object listener) {
        com.applovin.exoplayer2.a.a_2.I((com.applovin.exoplayer2.a.b_2.a_2)this.c, (com.applovin.exoplayer2.a.b_2)listener);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        return InputConnectionCompat.a((View)this.c, inputContentInfoCompat, flags, bundle);
    }

    @Override
    public final void onConnectionStateChanged() {
        NetworkStateMonitor.c((NetworkStateMonitor)this.c);
    }

    /**
     * The owner is stored as given. Each callback casts it to the type it expects.
     */
    public a_2(Object owner) {
        this.c = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.c;
        SyncTask syncTask = (SyncTask)result;
        // The sync task is only started while g.b() holds. Otherwise the result is dropped.
        if (firebaseMessaging.g.b()) {
            syncTask.startIfNeeded();
        }
    }

    @Override
    public final Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            SessionReport result = (SessionReport)task.getResult();
            ReportLogger logger = ReportLogger.INSTANCE;
            logger.debug(e_2.f("Crashlytics report successfully enqueued to DataTransport: ").append(result.getSessionId()).toString());
            File file = result.getFile();
            // The report file is deleted only after a successful enqueue. A failed delete is just
            // logged, and the result still counts as enqueued.
            if (file.delete()) {
                logger.debug(e_2.f("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.warn(e_2.f("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
            }
            enqueued = true;
        } else {
            // On failure the file is left in place and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        ((d_2)this.c).a((k_2)buffer);
    }

    @Override
    public final boolean test(Object item) {
        TrackingState trackingState = (TrackingState)this.c;
        Tracking tracking = (Tracking)item;
        // This returns true only for trackings not yet reported, so a filter with this predicate
        // keeps the unreported ones. For example, if A was reported and B was not, only B passes.
        return !trackingState.reportedTrackings.contains(tracking);
    }
}
