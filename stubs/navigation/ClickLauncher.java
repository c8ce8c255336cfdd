// Stand-in for the Yahoo Mobile SDK's activity helper (renamed into navigation.ClickLauncher):
// opens a click-through URL.
package navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ClickLauncher {
    private ClickLauncher() {
    }

    public static boolean open(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
