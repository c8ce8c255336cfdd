package ads.player;

import android.view.View;

/**
 * Click listener which reports a click on the ad to the adapter's listener.
 */
public final class AdClickListener implements View.OnClickListener {
    /**
     * Perform click procedure
     * 
     * @param v View which fired the click event.
     */
    @Override
    public final void onClick(View v) {
        // Throws if the adapter has no listener, because no null check is made here.
        adapter.listener.onAdInteracted();
    }
    
    public final DialogCallback adapter;

    public AdClickListener(DialogCallback adapter) {
        this.adapter = adapter;
    }
}
