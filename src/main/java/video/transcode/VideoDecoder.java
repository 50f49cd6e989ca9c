/*
 * Decodes one video track to an output Surface, one step at a time. feedInput moves one extractor
 * sample into the codec. drainOutput renders one decoded frame and reports its time to onProgress,
 * then calls onFinished at the end of stream. codec, format and extractor are not set in this
 * class; they must be assigned before either step method runs, and release frees the codec and
 * extractor.
 */
package video.transcode;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import app.sns.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.media.VideoItem;

import java.nio.ByteBuffer;

public final class VideoDecoder {
    public final VideoItem source;
    public MediaCodec codec;
    public MediaFormat format;
    public long startUs;
    public final Surface surface;
    public MediaExtractor extractor;
    public boolean outputDone;
    public boolean inputDone;
    public final Logger logger;
    public Function1<? super Long, Unit> onProgress;
    public Function0<Unit> onFinished;
    public final long durationUs;

    public VideoDecoder(final VideoItem videoItem, final Surface surface, final long durationUs, Logger logger, final int n) {
        int defaultsMask = n & 8;
        this.source = videoItem;
        this.surface = surface;
        this.durationUs = durationUs;
        this.logger = null;
    }

    /**
     * Queues the next sample of the selected track, or the end of stream after the last.
     */
    public final void feedInput(long timeoutUs) {
        // Once the end-of-stream buffer is queued, no further input is read.
        if (inputDone) {
            return;
        }
        int index = codec.dequeueInputBuffer(timeoutUs);
        if (index < 0) {
            return;
        }
        ByteBuffer buffer = codec.getInputBuffer(index);
        int size = extractor.readSampleData(buffer, 0);
        if (size < 0) {
            codec.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            inputDone = true;
        } else {
            // Each sample carries the extractor's sample time, so rendered frames keep the source
            // timestamps later passed to onProgress.
            codec.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
            extractor.advance();
        }
    }

    /**
     * Renders one decoded frame to the surface and reports its time to onProgress; at the end of
     * stream calls onFinished.
     */
    public final void drainOutput(long timeoutUs) {
        if (outputDone) {
            return;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index = codec.dequeueOutputBuffer(info, timeoutUs);
        if (index < 0) {
            return;
        }
        // Empty buffers, such as a bare end-of-stream buffer, are released without rendering and
        // are not reported to onProgress.
        boolean render = info.size != 0;
        codec.releaseOutputBuffer(index, render);
        if (render && onProgress != null) {
            onProgress.invoke(info.presentationTimeUs);
        }
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            outputDone = true;
            if (onFinished != null) {
                onFinished.invoke();
            }
        }
    }

    /**
     * stop is called whenever a codec is assigned, so release expects that codec to have been
     * started.
     */
    public final void release() {
        if (codec != null) {
            codec.stop();
            codec.release();
        }
        if (extractor != null) {
            extractor.release();
        }
    }
}
