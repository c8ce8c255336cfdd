package id;

import io.realm.l1_2;
import io.realm.RealmObject;

import proxy.ObjectProxy;

/**
 * The metadata of one language of the multilingual strings, stored by the framework module: its
 * language code, country, region, code, the latest version of its strings and whether it is the
 * default language.
 */
public class MultilingualMetaRealm extends RealmObject implements l1_2 {
    public String langCode;

    public String countryCode;

    public String regionCode;

    public String code;

    public long version;

    public boolean isDefault;

    public MultilingualMetaRealm() {
        // a managed proxy needs its context before any field is touched
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).initContext();
        }
    }

    public final String getLangCode() {
        return h();
    }

    public final long getVersion() {
        return d();
    }

    @Override
    public String h() {
        return this.langCode;
    }

    @Override
    public void f(String langCode) {
        this.langCode = langCode;
    }

    @Override
    public String j() {
        return this.countryCode;
    }

    @Override
    public void g(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String a0() {
        return this.regionCode;
    }

    @Override
    public void E(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String c() {
        return this.code;
    }

    @Override
    public void c0(String code) {
        this.code = code;
    }

    @Override
    public long d() {
        return this.version;
    }

    @Override
    public void e(long version) {
        this.version = version;
    }

    @Override
    public boolean i() {
        return this.isDefault;
    }

    @Override
    public void m(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
