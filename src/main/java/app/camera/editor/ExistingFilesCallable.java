/*
 * Resolves a list of path strings to the files that currently exist on disk. Order and duplicates
 * are kept, and an empty list gives an empty result.
 */
package app.camera.editor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExistingFilesCallable<V> implements Callable<List> {
    public final List paths;

    public ExistingFilesCallable(List paths) {
        this.paths = paths;
    }

    @Override
    public List call() {
        Iterable pathList = this.paths;
        ArrayList files = new ArrayList(k3.k.b.c.f.d.a.o(pathList, 10));
        Iterator pathIterator = pathList.iterator();
        while (pathIterator.hasNext()) {
            // Each element is cast to String, so a non-string entry throws ClassCastException.
            files.add(new File((String) pathIterator.next()));
        }
        ArrayList existingFiles = new ArrayList();
        Iterator fileIterator = files.iterator();
        while (fileIterator.hasNext()) {
            Object file = fileIterator.next();
            // The existence check runs when call() executes, not when this object is built, so the
            // result reflects the disk at that moment.
            if (((File) file).exists()) {
                existingFiles.add(file);
            }
        }
        return existingFiles;
    }
}
