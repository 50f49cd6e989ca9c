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
    /**
     * The surface is shared through an AtomicReference, so it can be set and read across threads
     * without extra locking.
     */
    public final AtomicReference<Surface> surfaceRef;
    public final long timeoutUs;
    public boolean released;
    public Function2<? super ByteBuffer, ? super MediaCodec.BufferInfo, Unit> onBuffer;
    public Function1<? super MediaFormat, Unit> onFormatChanged;
    public MediaCodec codec;
    public boolean running;

    /**
     * Only stores the arguments. No MediaCodec is created, so codec is null and running and
     * released are false after construction.
     */
    public VideoEncoder(String mumeType, MediaFormat format, AtomicReference<Surface> surfaceRef, long timeoutUs) {
        this.mimeType = mumeType;
        this.format = format;
        this.surfaceRef = surfaceRef;
        this.timeoutUs = timeoutUs;
    }
}
