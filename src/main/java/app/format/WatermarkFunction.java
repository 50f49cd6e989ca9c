/*
 * Maps a source file to a Single that processes it. Files for which H reports "mp4" go through
 * WatermarkTask and then WatermarkResultMapper; others go through SourceFileCallable.
 */
package app.format;

import java.io.File;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FileDeleteConsumer;
import video.transcode.VideoTranscoder;

public final class WatermarkFunction<T, R> implements Function {
    public final WatermarkManager watermarker;
    public final VideoTranscoder.ProgressListener options;

    public WatermarkFunction(WatermarkManager watermarkManager, VideoTranscoder.ProgressListener progressListener) {
        this.watermarker = watermarkManager;
        this.options = progressListener;
    }

    @Override
    public Object apply(Object obj) {
        File file = (File) obj;
        if (file == null) {
            Intrinsics.checkParameterIsNotNull(null, "sourceFile");
            throw null;
        } else if (Intrinsics.areEqual(k3.k.b.c.f.d.a.H(file), "mp4")) {
            WatermarkManager watermarkManager = this.watermarker;
            VideoTranscoder.ProgressListener options2 = this.options;
            if (watermarkManager != null) {
                // WatermarkResultMapper turns a false result into an error; on success a
                // FileDeleteConsumer built with 0 and the file runs, and errors go to
                // CodecErrorReporter.
                return Single.fromCallable(new WatermarkTask<>(watermarkManager, file, options2, null)).flatMap(WatermarkResultMapper.INSTANCE).doOnSuccess(new FileDeleteConsumer<>(0, file)).doOnError(CodecErrorReporter.instance);
            }
            throw null;
        } else {
            // Other files skip watermarking; their success hook is built with 1 instead of 0.
            return Single.fromCallable(new SourceFileCallable<>(this, file)).doOnSuccess(new FileDeleteConsumer<>(1, file));
        }
    }
}
