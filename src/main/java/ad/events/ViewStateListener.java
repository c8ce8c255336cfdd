package ad.events;

import ads.AdEnum;

/**
 * Every event carries the AdEnum that caused it.
 */
public interface ViewStateListener {
	void onShow(AdEnum source);

	void onHide(AdEnum source);

	void onPause(AdEnum source);

	void onResume(AdEnum source);


	// onHide is the end of a load (loaded or not), onPause a click and onResume the close;
	// NativeAdCache tells the first and the last under these names.

	default void onAdLoaded(AdEnum source) {
		onHide(source);
	}

	default void onAdDismissed(AdEnum source) {
		onResume(source);
	}
}
