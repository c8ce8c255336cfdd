package id;

import io.realm.n1_2;
import io.realm.RealmObject;

import proxy.ObjectProxy;

/**
 * The multilingual strings stored on this device, kept by the framework module: the language's
 * name, its language code, region, code and the version of the stored strings.
 */
public class MultilingualRealm extends RealmObject implements n1_2 {
    public String name;

    public String langCode;

    public String regionCode;

    public String code;

    public long version;

    public MultilingualRealm() {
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
    public String t() {
        return this.name;
    }

    @Override
    public void v0(String name) {
        this.name = name;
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
    public String D0() {
        return this.regionCode;
    }

    @Override
    public void I(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String r() {
        return this.code;
    }

    @Override
    public void C(String code) {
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
}
