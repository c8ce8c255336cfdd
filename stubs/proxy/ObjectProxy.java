// Stand-in for Realm's RealmObjectProxy as the model classes call it (the model constructor calls
// initContext(), Realm's realm$injectObjectContext, on a managed proxy so that it takes its Realm,
// row and column info before any default value is written).
package proxy;

public interface ObjectProxy {
    void initContext();
}
