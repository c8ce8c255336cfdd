// Stand-in for the Yahoo Mobile SDK VAST controller's load listener (renamed into
// ads.player.LoadTimeoutHandler): hands the player's load result to the controller's handler.
package ads.player;

import com.yahoo.ads.u;

public final class LoadTimeoutHandler implements VideoPlayer.LoadListener {
    public final DialogCallback.LoadRequest outer;

    public LoadTimeoutHandler(DialogCallback.LoadRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onLoadComplete(u error) {
        DialogCallback.HANDLER.post(new LoadTimeoutRunnable(this, error));
    }
}
