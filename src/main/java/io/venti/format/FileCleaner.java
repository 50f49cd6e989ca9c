/*
 * Empties a folder tree of files while leaving every folder in place; clear is only another name
 * for clearAllLeaf.
 */
package io.venti.format;

import java.io.File;

/**
 * Clears what an editing session left in a cache folder.
 */
public final class FileCleaner {
    private FileCleaner() {
    }

    /** JoinFragment's name for {@link #clearAllLeaf}: its cached video files go, the folder stays. */
    public static void clear(File dir) {
        clearAllLeaf(dir);
    }

    /** Deletes every file under the folder, in its sub-folders too; the folders themselves stay. */
    public static void clearAllLeaf(File dir) {
        // listFiles returns null for a missing path or a plain file, so such a dir is a no-op.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearAllLeaf(child);
            } else {
                // The delete result is ignored, so a file that cannot be removed stays without
                // notice.
                child.delete();
            }
        }
    }
}
