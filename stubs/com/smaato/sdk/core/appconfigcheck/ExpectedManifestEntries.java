// Stand-in for the Smaato SDK's ExpectedManifestEntries: permissions and activities the SDK
// expects in the app's manifest.
package com.smaato.sdk.core.appconfigcheck;

import java.util.Collections;
import java.util.Set;

public final class ExpectedManifestEntries {
    public static final ExpectedManifestEntries EMPTY =
            new ExpectedManifestEntries(Collections.emptySet(), Collections.emptySet());

    public ExpectedManifestEntries(Set<String> permissions, Set<String> activities) {
    }
}
