// Stand-in for ExoPlayer's Player as its control view's click handler sees it (the one action a
// control button dispatches to the player).
package app.player;

public interface PlayerControl {
    void dispatchAction();
}
