// Stand-in for the Yahoo Mobile SDK's custom tab launcher (renamed into customtab): opens the URL in
// a browser offering custom tabs.
package customtab;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CustomTabLauncher {
    static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";

    private CustomTabLauncher() {
    }

    public static boolean launch(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Bundle extras = new Bundle();
        extras.putBinder(EXTRA_SESSION, null);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
