// Stand-in for the accessor interface that Realm's annotation processor generates for
// currency.model.AdConfigRecord (R8 name io.realm.b1_2): its realmGet$/realmSet$ methods.
package io.realm;

public interface b1_2 {
    String A();
    void setSourceType(int value);
    String A0();
    String B();
    void setLinkUrl(String value);
    void setDescriptionText(String value);
    void setIconUrl(String value);
    String e0();
    void setCodeSeq(int value);
    String F0();
    String f0();
    void setClickUrl(String value);
    int g0();
    String i0();
    String j();
    String K();
    int k();
    void setActionLabel(String value);
    void setSortOrder(int value);
    void setVideoUrl(String value);
    void setTitleText(String value);
    String O();
    void setAdTypeCode(String value);
    void setLanguage(String value);
    void setImageTypeCode(String value);
    int z();
}
