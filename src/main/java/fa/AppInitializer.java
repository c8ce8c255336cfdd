package fa;

import android.content.Context;

import app.rx.RequestBinder;
import app.session.SessionController;
import app.settings.AppPreferences;
import app.startup.AttemptFlowStep;
import app.startup.ClearFirstSlotOnError;
import app.startup.RealmLanguageLoader;
import app.startup.ResultMapper;
import app.startup.SubscriptionHolder;

import cache.LanguageCache;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import lang.LanguageProvider;

import logging.Logger2;

/**
 * What the app does once at its start (IntroActivity): the texts of the stored language are read,
 * the list of languages is fetched again (RealmLanguageLoader then fetches the language when none
 * is stored or the stored one is older), and a signed-in user's country and age are asked for again.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void onInitialize(Context context) {
        Logger2.log("AppInitializer [" + context.getPackageName() + "]");
        LanguageCache.reload();
        SubscriptionHolder.INSTANCE.dispose(SubscriptionHolder.firstSlot);
        Single single = Single.create(LanguageProvider.INSTANCE.fetchMetadata());
        Disposable firstSlot = RequestBinder.bind(single.retryWhen(new ResultMapper(AttemptFlowStep.INSTANCE, 0)), ClearFirstSlotOnError.INSTANCE, RealmLanguageLoader.INSTANCE);
        SubscriptionHolder.BUS.add(firstSlot);
        SubscriptionHolder.firstSlot = firstSlot;
        if (!AppPreferences.INSTANCE.getAccessToken().isEmpty()) {
            SessionController.refreshCountryAge();
        }
    }
}
