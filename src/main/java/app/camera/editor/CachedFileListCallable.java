/*
 * Wraps a file list in a Callable so it can start an Rx chain; call() returns the very list given
 * to the constructor, without copying it.
 */
package app.camera.editor;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hands the already copied cache files to the upload chain.
 */
public final class CachedFileListCallable implements Callable<List<File>> {
    public final List<File> files;

    public CachedFileListCallable(List<File> files) {
        this.files = files;
    }

    @Override
    public List<File> call() {
        return this.files;
    }
}
