/*
 * Maps a session id and a file name to a file under root, and creates the session folder on the
 * way.
 */
package app.storage;

import java.io.File;

/**
 * Files of crash-report sessions, one folder per session under root.
 */
public final class HandlerSource {
    public final File root;

    public HandlerSource(File root) {
        this.root = root;
    }

    /**
     * The named file in the session's folder; the folder is made when missing.
     */
    public File sessionFile(String sessionId, String name) {
        File dir = new File(root, sessionId);
        // Only the folder is made here; the returned file itself is not created.
        dir.mkdirs();
        return new File(dir, name);
    }
}
