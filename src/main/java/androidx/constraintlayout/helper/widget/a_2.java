/*
 * A Runnable that preloads one native ad for the AdPlacement in target; every kind runs that body.
 * A new AdLoadHandle, listened to by a NativeAdPreloadListener for the same placement, loads it
 * with what NativeAdCache.getAdPlacement returns for that placement.
 */
package androidx.constraintlayout.helper.widget;

import ad.house.NativeAdCache;
import ad.house.NativeAdPreloadListener;
import adunits.AdLoadHandle;
import adunits.AdPlacement;

/**
 * Merged lambdas (R8 group); the kind picks the body. Kind 16: loads one native ad of the slot
 * ahead, into NativeAdCache, in the slot's current layout.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
            default: {
                // target must be an AdPlacement, or the cast throws when the task runs.
                AdPlacement placement = (AdPlacement) target;
                new AdLoadHandle(new NativeAdPreloadListener(placement), true)
                        .load(placement, NativeAdCache.getAdPlacement(placement));
            }
        }
    }
}
