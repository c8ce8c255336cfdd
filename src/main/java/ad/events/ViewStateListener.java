/*
 * Callback interface for an ad being shown, loaded, clicked or dismissed, each call tagged with
 * the AdEnum source.
 */
package ad.events;

import ads.AdEnum;

public interface ViewStateListener {
	void onAdShown(AdEnum source);

	void onAdLoaded(AdEnum source);

	void onAdClicked(AdEnum source);

	void onAdDismissed(AdEnum source);


}
