package app.ui.ads;

/** Only DEFAULT_FLAG is read here: DelegatingConsumer reads it before running this screen's lambda. */
public final class AdsHostFragment {
    public static final int DEFAULT_FLAG = 0;
}
