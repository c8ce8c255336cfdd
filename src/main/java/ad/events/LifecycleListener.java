/*
 * Callback interface for open, close and error events, none of which takes an argument.
 */
package ad.events;

public interface LifecycleListener {
	void onOpen();

	void onClose();

	void onError();

}
