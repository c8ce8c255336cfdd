// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks under the name the app gives it:
// create() is getInstance(), newBuilder() createDynamicLink().
package app.links;

public final class DynamicLinks {
    private static final DynamicLinks INSTANCE = new DynamicLinks();

    private DynamicLinks() {
    }

    public static DynamicLinks create() {
        return INSTANCE;
    }

    public LinkBuilder newBuilder() {
        return new LinkBuilder();
    }
}
