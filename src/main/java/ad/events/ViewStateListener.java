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


}
