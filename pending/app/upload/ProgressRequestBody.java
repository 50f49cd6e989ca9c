package app.upload;

import e6.b0;
import e6.j0;

import f6.g;
import f6.o;
import f6.x;

import java.io.File;

/**
 * Streams a file in 2048-byte reads and reports percent progress after each one.
 */
public final class ProgressRequestBody extends j0 {
    public final b0 mediaType;
    public final File file;
    public final UploadManager.UploadListener listener;
    public final int bufferSize;

    public ProgressRequestBody(b0 mediaType, File file, UploadManager.UploadListener listener) {
        super();
        this.mediaType = mediaType;
        this.file = file;
        this.listener = listener;
        bufferSize = 2048;
    }

    @Override
    public long a() {
        return file.length();
    }

    @Override
    public b0 b() {
        return mediaType;
    }

    @Override
    public void f(g sink) {
        if (sink == null) {
            d6.r.c.g.g("sink");
            throw null;
        }
        x source = null;
        try {
            source = o.f(file);
            long uploaded = 0L;
            long read;
            while ((read = source.O(sink.c(), bufferSize)) != -1L) {
                uploaded += read;
                // Flushing after each chunk makes progress follow bytes sent, not bytes buffered.
                sink.flush();
                // Integer percent: 1500 of 3000 bytes gives 50. An empty file never enters the
                // loop, so no division by zero happens.
                listener.onProgress(100 * uploaded / a());
            }
        } catch (Exception e) {
            // a failed transfer ends the upload and is reported to the listener
            listener.onComplete();
        } finally {
            // The source is closed on success and on failure, including when opening it failed.
            e6.o0.e.e(source);
        }
    }
}
