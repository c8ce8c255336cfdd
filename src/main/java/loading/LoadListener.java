/*
 * Callback contract whose three events carry no arguments and return nothing.
 */
package loading;

/**
 * Hears a screen's content load: its start, its failure and its end.
 */
public interface LoadListener {
    void onLoadStart();

    void onLoadFailed();

    void onLoadFinish();
}
