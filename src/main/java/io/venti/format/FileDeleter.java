/*
 * Depth-first delete: children go first because File.delete refuses a non-empty folder, and the
 * result is the top entry's alone.
 */
package io.venti.format;

import java.io.File;

/**
 * Deletes a file, or a folder with everything under it (the camera clears its effect cache folder
 * with it).
 */
public final class FileDeleter {
    private FileDeleter() {
    }

    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
