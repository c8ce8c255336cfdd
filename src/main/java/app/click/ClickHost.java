/*
 * A screen that takes its clicks itself; handleClick passes a click to the given host's onClick.
 */
package app.click;

import android.view.View;

/** A screen that handles its own clicks; ClickDispatcher kind 1 hands each click to it. */
public interface ClickHost {

    void onClick(View view);

    static void handleClick(ClickHost host, View view) {
        host.onClick(view);
    }
}
