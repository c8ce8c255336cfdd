/*
 * Does one of two jobs, chosen by action. Action 0 shows the remaining seconds on a VideoPlayer's
 * countdown view. Any other action passes the seconds to each live listener that a
 * YahooVideoPlayer holds by weak reference, and then signals completion. The target must be of the
 * type its action expects, or the cast throws ClassCastException.
 */
package ads.player;

import android.view.View;

import com.yahoo.ads.k0_2;
import com.yahoo.ads.videoplayer.YahooVideoPlayer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class CountdownRunnable implements Runnable {
    @Override 
    public final void run() {
        switch(action){
            case 0:
            {
                VideoPlayer player = (VideoPlayer)target;
                int seconds = value;
                View timer = player.countdownView;
                if(timer!=null)
                {
                    // Clicks on the countdown are swallowed and only logged.
                    timer.setOnClickListener(UnclickableClickListener.INSTANCE);
                }
                
                player.countdownView.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the int into its decimal text, so 5
                // becomes "5".
                player.countdownView.setText("" + seconds);
            }
            break;
            default:
            {
                YahooVideoPlayer yvp = (YahooVideoPlayer)target;
                int seconds = value;
                Iterator iterator = yvp.d.iterator();
                while(iterator.hasNext()){
                    Reference ref = (WeakReference) iterator.next();
                    k0_2.a_2 listener = null;
                    // Entries whose referent has been garbage collected give a null listener and
                    // are skipped.
                    if(ref!=null){
                        listener = (k0_2.a_2) ref.get();
                    }
                    if(listener!=null){
                        // Each listener gets the seconds value first and then onComplete, in that
                        // order.
                        listener.k(seconds);
                        listener.onComplete();
                    }
                }
                break;
            }
        }
    }
    
    public final int action;
    public final Object target;
    public final int value;

    public CountdownRunnable(Object target, int value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }
}
