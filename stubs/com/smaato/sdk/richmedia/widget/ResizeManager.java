// Stand-in for the Smaato SDK's ResizeManager: the resized ad's frame (d) with its close button,
// and the listener told of resize and close clicks.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public final class ResizeManager {
    public interface Listener {
        void onResized(View closeButton);

        void onCloseClicked(View closeButton);
    }

    /** The frame a resized ad sits in. */
    public static final class ResizeFrame extends FrameLayout {
        private final ImageButton closeButton;

        public ResizeFrame(Context context) {
            super(context);
            closeButton = new ImageButton(context);
            addView(closeButton);
        }

        public View getCloseButton() {
            return closeButton;
        }
    }

    public ResizeFrame d;
}
