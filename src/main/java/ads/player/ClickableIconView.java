package ads.player;

import android.content.Context;
import android.view.View;

import core.Dispatcher;
import navigation.ClickLauncher;
import util.StringUtils;

/**
 * This class abstracts a clickable icon. It has an offset which determines when
 * it should come into view, and a listener which determines what should happen
 * when it is clicked.
 */
public final class ClickableIconView extends BaseImageView implements View.OnClickListener {
    public AdModel.AdUnit adUnit;
    public int index;

    /**
     * Create an instance of this object
     * 
     * @param context Context in which to create this object
     * @param adUnit Ad unit used to retrieve the icon
     *               and click through URLs.
     * @param index The video duration in ms, which a percentage offset is taken of.
     */
    public ClickableIconView(Context context, AdModel.AdUnit adUnit, int index) {
        super(context);
        
        this.adUnit = adUnit;
        this.index = index;

        // An icon with a positive offset starts invisible and is shown later; zero or -1 shows it
        // at once.
        int offset = getOffset();
        if (offset > 0) {
            setVisibility(View.INVISIBLE);
        }
        
        // The icon fetch runs off the UI thread so construction never blocks on the network.
        Dispatcher.runInBackground(new ImageLoadRunnable(this));

        setOnClickListener(this);
    }

    /**
     * Get the offset property. This nugget of information determines when this icon
     * should come into view during playback.
     * 
     * @return Time offset, or -1 if it could not be determined.
     */
    public int getOffset() {
        // cache the offset, no need to recompute, the offset doesn't change
        if (cachedOffset == null) {
            // Missing or unparsable offsets fall back to -1, which the constructor treats as show
            // immediately.
            cachedOffset = VideoPlayer.getIntOrDefault(adUnit.offset, index, -1);
        }

        return cachedOffset;
    }

    public Integer cachedOffset = null;
    
    /**
     * Fired when this view is clicked. Fires events for the listener
     * and tracking and opens the click through URL.
     * @param v View which was clicked on. Should be "this".
     */
    @Override
    public final void onClick(View v) {
        // The interaction listener is told about every click, even when there is no click-through.
        Dispatcher.runInBackground(new InteractionClickRunnable(this));

        AdModel.ClickThrough clickThrough = adUnit.clickThrough;
        if (clickThrough == null) {
            return;
        }

        // Navigation and the navigate callback only happen for a non-blank URL; click tracking
        // below fires regardless.
        if (!StringUtils.isBlank(clickThrough.url)) {
            Dispatcher.runInBackground(new ListenerCallRunnable(this));
            
            ClickLauncher.open(getContext(), clickThrough.url);
        }

        TrackingEvent.enqueueUrls(clickThrough.trackingUrls, "click tracking");
    }
}
