package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sv.ending.db.RealmModuleEnding;
import com.sv.framework.db.realm.RealmModuleFramework;

import id.MultilingualMetaRealm;
import id.MultilingualRealm;

import java.util.Arrays;

import model.AppRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's two Realm modules, stored through their mediators (App.onCreate has run Realm.init). */
@RunWith(RobolectricTestRunner.class)
public class RealmModulesTest {
    private static Realm ending() {
        return Realm.getInstance(new RealmConfiguration.Builder().name("library.ending.realm").schemaVersion(1L)
                .modules(new RealmModuleEnding()).build());
    }

    private static AppRecord app(String packageName, String title) {
        AppRecord record = new AppRecord();
        record.r0(packageName);
        record.b(title);
        return record;
    }

    @Test
    public void appRecordsAreKeptByPackageNameAcrossInstances() {
        try (Realm realm = ending()) {
            realm.executeTransaction(r -> {
                r.insert(Arrays.asList(app("a.one", "One"), app("a.two", "Two"), app("a.one", "One again")));
                AppRecord selected = app("a.three", "Three");
                selected.setSelected(true);
                r.insert(selected);
            });
        }
        try (Realm realm = ending()) {
            assertEquals(3, realm.where(AppRecord.class).findAll().size());
            AppRecord one = realm.where(AppRecord.class).equalTo("packageName", "a.one").findFirst();
            assertEquals("One again", one.l());
            assertFalse(one.i());
            assertTrue(realm.where(AppRecord.class).equalTo("selected", true).findFirst().n().equals("a.three"));
            // a stored object changes only inside a write transaction
            assertThrows(IllegalStateException.class, () -> one.setSelected(true));
            realm.executeTransaction(r -> one.setSelected(true));
            assertEquals(2, realm.where(AppRecord.class).equalTo("selected", true).findAll().size());
        }
    }

    @Test
    public void languageMetadataIsFoundByLangCode() {
        RealmConfiguration config = new RealmConfiguration.Builder().name("library.framwork.realm").schemaVersion(1L)
                .modules(new RealmModuleFramework()).build();
        try (Realm realm = Realm.getInstance(config)) {
            assertNull(realm.where(MultilingualRealm.class).findFirst());
            realm.executeTransaction(r -> {
                MultilingualRealm strings = new MultilingualRealm();
                strings.f("ko");
                strings.e(3);
                r.insert(strings);
                MultilingualMetaRealm en = new MultilingualMetaRealm();
                en.f("en");
                en.e(1);
                MultilingualMetaRealm ko = new MultilingualMetaRealm();
                ko.f("ko");
                ko.e(4);
                r.insert(Arrays.asList(en, ko));
            });
            MultilingualRealm stored = realm.where(MultilingualRealm.class).findFirst();
            MultilingualMetaRealm meta = realm.where(MultilingualMetaRealm.class).equalTo("langCode", stored.getLangCode()).findFirst();
            assertEquals("ko", meta.getLangCode());
            assertTrue(stored.getVersion() < meta.getVersion());
        }
    }

    @Test
    public void aFailedTransactionLeavesTheStoreAsItWas() {
        Realm realm = ending();
        realm.executeTransaction(r -> r.insert(app("a.one", "One")));
        RuntimeException error = new RuntimeException("parse failed");
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> realm.executeTransaction(r -> {
            r.insert(Arrays.asList(app("a.one", "Renamed"), app("a.two", "Two")));
            throw error;
        }));
        assertEquals(error, thrown);
        assertEquals(1, realm.where(AppRecord.class).findAll().size());
        assertEquals("One", realm.where(AppRecord.class).findFirst().l());
        assertThrows(IllegalStateException.class, () -> realm.insert(app("a.two", "Two")));
        realm.close();
        assertThrows(IllegalStateException.class, () -> realm.where(AppRecord.class));
    }
}
