// Stand-in for Firebase Dynamic Links' DynamicLink.Builder under the name the app gives it: the link
// goes into parameters under "dynamicLink", and build() (buildShortDynamicLink) makes the link to
// share. There is no link-shortening service here, so the shared link is the deep link itself.
package app.links;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class LinkBuilder {
    public final Bundle parameters = new Bundle();

    LinkBuilder() {
    }

    public Task<ShortDynamicLink> build() {
        Uri link = parameters.getParcelable("dynamicLink");
        if (link == null) {
            return Tasks.forException(new IllegalArgumentException("Dynamic link parameter is required"));
        }
        return Tasks.forResult(new ShortDynamicLink(link));
    }
}
