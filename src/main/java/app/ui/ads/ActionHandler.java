/*
 * Lets shared click code reach the host activity of a popup page.
 */
package app.ui.ads;

import app.base.BaseActivity;

/**
 * A popup page whose stop dialog can be cancelled (ClickListener kind 1): GoldBoxFragment.
 */
public interface ActionHandler {
    BaseActivity baseActivity();
}
