/*
 * Streams a file as an OkHttp request body in reads of up to 2048 bytes. After each chunk is
 * flushed, it reports progress to an UploadListener as a whole-number percentage of the file's
 * length.
 */
package app.upload;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.File;

public final class ProgressRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final File file;
    public final UploadManager.UploadListener listener;
    public final int bufferSize;

    public ProgressRequestBody(MediaType mediaType, File file, UploadManager.UploadListener listener) {
        super();
        this.mediaType = mediaType;
        this.file = file;
        this.listener = listener;
        bufferSize = 2048;
    }

    @Override
    public long contentLength() {
        // Read fresh from the file on each call; writeTo calls it again for every chunk.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) {
        if (sink == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "sink");
            throw null;
        }
        Source source = null;
        try {
            source = Okio.source(file);
            long uploaded = 0L;
            long read;
            // Each read moves up to bufferSize bytes straight into the sink's buffer. An empty
            // file returns -1 at once, so the division by a zero length never runs.
            while ((read = source.read(sink.buffer(), bufferSize)) != -1L) {
                uploaded += read;
                sink.flush();
                // Integer percent: for a 5000-byte file the reports are 100*2048/5000=40, then 81,
                // then 100.
                listener.onProgress(100 * uploaded / contentLength());
            }
        } catch (Exception e) {
            // a failed transfer ends the upload and is reported to the listener
            listener.onComplete();
            // and passed on to the caller, so OkHttp does not send a cut-off body as complete
            ProgressRequestBody.<RuntimeException>rethrow(e);
        } finally {
            okhttp3.internal.Util.closeQuietly(source);
        }
    }

    /**
     * Throws any Throwable unchecked, so checked IO exceptions pass through writeTo without being
     * wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
