/*
 * Recursive delete: children go first, because File.delete fails on a non-empty folder, and only
 * the top entry's result is returned.
 */
package io.app.format;

import java.io.File;

/**
 * File helpers of the editors.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file, or the folder with everything in it; a missing file is no error. */
    public static boolean delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
