// Stand-in for the Smaato SDK's NativeAdRepository: loads a native ad's image into its view.
package com.smaato.sdk.nativead.repository;

import android.net.Uri;
import android.widget.ImageView;

public final class NativeAdRepository {
    public static void s(NativeAdRepository repository, Uri uri, ImageView view) {
        view.setImageURI(uri);
    }
}
