// Stand-in for androidx.core:core's InputContentInfoCompat (an AAR, not served as a jar).
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Content (an image, a GIF ...) that an input method commits into a text field. */
public final class InputContentInfoCompat {
    /**
     * Unlike the library's class, this one has no public constructor or wrap method.
     */
    InputContentInfo info;

    @NonNull
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @NonNull
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Nullable
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    public void requestPermission() {
        info.requestPermission();
    }
}
