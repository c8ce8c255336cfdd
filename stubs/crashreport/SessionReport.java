// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId: a crash report file of a session.
package crashreport;

import java.io.File;

public interface SessionReport {
    String getSessionId();

    File getFile();
}
