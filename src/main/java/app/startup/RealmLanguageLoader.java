/*
 * Decides whether the stored language pack needs refreshing and, if so, starts a retried download.
 * It first releases firstSlot, then reads the local Realm to choose a language code and an update
 * flag. It closes the Realm, and only after that replaces secondSlot with a new fetch whose
 * callbacks, ClearSlotOnError and ClearSlotAndRefresh, release that slot again.
 */
package app.startup;

import com.sv.framework.db.realm.RealmModuleFramework;

import kotlin.jvm.internal.Lambda;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import id.MultilingualMetaRealm;
import id.MultilingualRealm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lang.LanguageProvider;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import app.rx.RequestBinder;
import io.reactivex.rxjava3.kotlin.DisposableKt;

public final class RealmLanguageLoader extends Lambda implements Function1 {

    public static final RealmLanguageLoader INSTANCE = new RealmLanguageLoader();

    public RealmLanguageLoader() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        SubscriptionHolder.INSTANCE.dispose(SubscriptionHolder.firstSlot);
        SubscriptionHolder.firstSlot = null;
        Unit unit = Unit.INSTANCE;

        boolean needsUpdate;
        String langCode;

        // try-with-resources closes the Realm before any network work starts; both branches set
        // langCode and needsUpdate.
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("library.framwork.realm").schemaVersion(1L).modules(new RealmModuleFramework()).build())) {
            MultilingualRealm realmMultilingualData = realm.where(MultilingualRealm.class).findFirst();
            // No stored language data: fall back to the default code and always fetch.
            if (realmMultilingualData == null) {
                langCode = LanguageProvider.INSTANCE.defaultLanguageCode();
                needsUpdate = true;
            } else {
                RealmQuery query = realm.where(MultilingualMetaRealm.class);
                query.equalTo("langCode", realmMultilingualData.getLangCode());
                MultilingualMetaRealm realmMultilingualMetadata = (MultilingualMetaRealm) query.findFirst();
                langCode = (realmMultilingualMetadata != null ? realmMultilingualMetadata.getLangCode() : null);
                if (langCode == null) {
                    langCode = LanguageProvider.INSTANCE.defaultLanguageCode();
                }
                // Example: stored version 3 and metadata version 4 give true; with no metadata the
                // bound is 0, so a non-negative stored version gives false.
                needsUpdate = realmMultilingualData.getVersion() < (realmMultilingualMetadata != null ? realmMultilingualMetadata.getVersion() : 0);
            }
        }

        if (needsUpdate) {
            // Releases any earlier fetch before the new one is stored.
            SubscriptionHolder.INSTANCE.dispose(SubscriptionHolder.secondSlot);
            SubscriptionHolder.secondSlot = null;

            // retryWhen gets FlowableCounterStep wrapped in ResultMapper, so each error passes
            // through AdApi.retryOrError with a counter fresh to this fetch.
            Disposable secondSlot = RequestBinder.bind(Single.create(LanguageProvider.INSTANCE.fetchLanguage(langCode)).retryWhen(new ResultMapper(FlowableCounterStep.INSTANCE, 0)), ClearSlotOnError.INSTANCE, ClearSlotAndRefresh.INSTANCE);
            DisposableKt.addTo(secondSlot, SubscriptionHolder.BUS);
            SubscriptionHolder.secondSlot = secondSlot;
        }
        return unit;
    }
}
