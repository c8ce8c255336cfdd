// Stand-in for the Yahoo Mobile SDK's file cache (renamed into cache.FileCache): a directory for
// the native components' downloaded files.
package cache;

import com.yahoo.ads.b0_2;

import java.io.File;

public final class FileCache {
    public static final b0_2 logger = new b0_2(FileCache.class.getSimpleName());

    public final File root;

    public FileCache(File root) {
        this.root = root;
    }

    /** Makes the cache directory; false when there is none to make. */
    public boolean prepare() {
        if (root == null) {
            logger.c("No cache directory");
            return false;
        }
        return root.isDirectory() || root.mkdirs();
    }
}
