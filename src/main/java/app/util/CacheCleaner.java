/*
 * A static helper that removes a directory tree through Kotlin's deleteRecursively; the private
 * constructor keeps it from being instantiated.
 */
package app.util;

import java.io.File;

/**
 * Deletes a cache folder a screen wrote into, with all it holds.
 */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    /** Deletes the folder, its files and its sub-folders (the stdlib's deleteRecursively); a missing folder is left as it is. */
    public static void clean(File dir) {
        kotlin.io.FilesKt.deleteRecursively(dir);
    }
}
