// Stand-in for the Flurry config listener interface (in the package of its caller).
package publisher.segmentation;

public interface ConfigListener {
    void onFetchComplete();

    void onFetchNoChange();

    void onFetchFailed(boolean retrying);

    void onActivateComplete(boolean cached);
}
