/*
 * A Consumer whose kind picks an action to perform on its argument. releaseHook carries only its
 * kind, so that one shared instance serves every caller.
 */
package app.dispatch2;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Timer;

/**
 * Stateless consumers shared by the video player.
 */
public final class ConsumerDispatcher implements Consumer {
    // stops the player's progress timer when the player is released
    public static final ConsumerDispatcher releaseHook = new ConsumerDispatcher(0);

    public final int kind;

    public ConsumerDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object arg) {
        // All kinds reach the default branch. The argument must be a java.util.Timer; cancelling
        // it drops the Timer's scheduled tasks.
        switch (kind) {
            default:
                ((Timer) arg).cancel();
        }
    }
}
