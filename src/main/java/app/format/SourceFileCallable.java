/*
 * Defers saving a source file to the gallery until call runs. It uses the WatermarkManager held by
 * the given WatermarkFunction.
 */
package app.format;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class SourceFileCallable<V> implements Callable {
    public final WatermarkFunction effectSource;
    public final File sourceFile;

    public SourceFileCallable(WatermarkFunction watermarkFunction, File file) {
        this.effectSource = watermarkFunction;
        this.sourceFile = file;
    }

    public Object call() {
        WatermarkManager watermarkManager = this.effectSource.watermarker;
        File file = this.sourceFile;
        Intrinsics.checkExpressionValueIsNotNull(file, "sourceFile");
        File file2 = this.sourceFile;
        Intrinsics.checkExpressionValueIsNotNull(file2, "sourceFile");
        // The gallery copy keeps the source's own file name, e.g. a source ending in clip.mp4 is
        // saved as "clip.mp4".
        String name = file2.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "sourceFile.name");
        return WatermarkManager.saveToGallery(watermarkManager, file, name);
    }
}
