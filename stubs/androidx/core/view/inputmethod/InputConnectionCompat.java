// Stand-in for androidx.core:core's InputConnectionCompat (an AAR, not served as a jar).
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Content committed by an input method, handed to the view that receives content. */
public final class InputConnectionCompat {
    public static final int INPUT_CONTENT_GRANT_READ_URI_PERMISSION = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;

    private InputConnectionCompat() {
    }

    public interface OnCommitContentListener {
        boolean onCommitContent(@NonNull InputContentInfoCompat inputContentInfo, int flags, @Nullable Bundle opts);
    }

    /**
     * Passes the committed content to the view's content receiver; true when the view took all of
     * it. The read permission is asked for first when the input method grants it.
     */
    public static boolean a(@NonNull View view, @NonNull InputContentInfoCompat inputContentInfo, int flags, @Nullable Bundle opts) {
        if ((flags & INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        // Built with the framework ContentInfo and View.performReceiveContent, so this needs
        // Android 12; the library goes through ContentInfoCompat and ViewCompat, which also serve
        // older releases.
        ContentInfo payload = new ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.getLinkUri())
                .setExtras(opts)
                .build();
        return view.performReceiveContent(payload) == null;
    }
}
