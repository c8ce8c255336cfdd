/*
 * Forwards a player event to the player's interaction listener. Action 0 reports an interaction
 * and any other action reports a navigation; with no listener set, nothing happens.
 */
package ads.player;

public final class InteractionRunnable implements Runnable
{
    @Override
    public final void run()
    {
        switch(action){
            case 0:
                if(player.interactionListener != null) player.interactionListener.onAdInteracted();
                break;
            default:
                if(player.interactionListener != null) player.interactionListener.onAdNavigate();
        }
    }

    public final int action;
    public final VideoPlayer player;

    public InteractionRunnable(VideoPlayer player, int action) {
        this.action = action;
        this.player = player;
    }
}
