/*
 * Drains an encoder MediaCodec one output buffer per drain call, handing encoded data to onBuffer
 * and the output format to onFormatChanged. The codec is not created here: drain does nothing
 * until codec is assigned and running is set. It stops for good after the end-of-stream buffer.
 * release stops and frees the codec and releases the Surface kept in surfaceRef.
 */
package video.transcode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class VideoEncoder {
    public final String mimeType;
    public final MediaFormat format;
    public final AtomicReference<Surface> surfaceRef;
    public final long timeoutUs;
    public boolean released;
    public Function2<? super ByteBuffer, ? super MediaCodec.BufferInfo, Unit> onBuffer;
    public Function1<? super MediaFormat, Unit> onFormatChanged;
    public MediaCodec codec;
    public boolean running;
    public boolean finished;

    public VideoEncoder(String mumeType, MediaFormat format, AtomicReference<Surface> surfaceRef, long timeoutUs) {
        this.mimeType = mumeType;
        this.format = format;
        this.surfaceRef = surfaceRef;
        this.timeoutUs = timeoutUs;
    }

    /**
     * Takes one buffer from the encoder: the output format goes to onFormatChanged, encoded data
     * to onBuffer; the end of stream sets finished.
     */
    public final void drain() {
        if (finished || !running) {
            return;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index = codec.dequeueOutputBuffer(info, timeoutUs);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            if (onFormatChanged != null) {
                onFormatChanged.invoke(codec.getOutputFormat());
            }
            return;
        }
        if (index < 0) {
            return;
        }
        ByteBuffer data = codec.getOutputBuffer(index);
        // Codec config data gets size 0, so it never reaches onBuffer, yet the buffer is still
        // released and its flags still checked.
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            info.size = 0;
        }
        if (info.size != 0 && data != null && onBuffer != null) {
            // Position and limit frame just this buffer's data for onBuffer. The buffer is
            // released right after onBuffer returns, so onBuffer must not keep it.
            data.position(info.offset);
            data.limit(info.offset + info.size);
            onBuffer.invoke(data, info);
        }
        codec.releaseOutputBuffer(index, false);
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            finished = true;
        }
    }

    /**
     * The released flag makes later calls no-ops, so the codec and the Surface are never released
     * twice.
     */
    public final void release() {
        if (released) {
            return;
        }
        if (codec != null) {
            if (running) {
                codec.stop();
            }
            codec.release();
        }
        Surface surface = surfaceRef.get();
        if (surface != null) {
            surface.release();
        }
        running = false;
        released = true;
    }
}
