// Stand-in for the Yahoo Mobile SDK's AdChoices icon view of its VAST player: fetches the icon in
// the background and shows it once it is ready.
package ads.player;

import android.content.Context;
import android.view.View;

import com.yahoo.ads.b0_2;

import core.Dispatcher;

public final class AdChoicesView extends BaseImageView {
    public enum State {
        READY, LOADING, SHOWN
    }

    public static final b0_2 LOG = new b0_2(AdChoicesView.class.getSimpleName());

    public final AdModel.AdChoices adChoices;
    public long elapsedTime;
    public long startTime;
    public State state = State.READY;

    public AdChoicesView(Context context, AdModel.AdChoices adChoices) {
        super(context);
        this.adChoices = adChoices;
        setVisibility(View.GONE);
    }

    /** Starts fetching the icon. */
    public void load() {
        if (state == State.READY && adChoices != null && adChoices.iconResource.uri != null) {
            state = State.LOADING;
            startTime = System.currentTimeMillis();
            Dispatcher.runInBackground(new AdChoicesIconLoader(this));
        }
    }

    public void showIcon() {
        state = State.SHOWN;
        elapsedTime = System.currentTimeMillis() - startTime;
        post(new ViewShowRunnable(this));
    }

    public void reset() {
        setVisibility(View.GONE);
        setImageDrawable(null);
    }
}
