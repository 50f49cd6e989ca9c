package video.transcode;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import app.sns.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import video.transcode.model.VideoItem;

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

    /**
     * Stores only source, surface and durationUs. logger is always null after construction,
     * whatever is passed. Codec, extractor and format start null.
     */
    public VideoDecoder(final VideoItem videoItem, final Surface surface, final long durationUs, Logger logger, final int n) {
        int defaultsMask = n & 8;
        this.source = videoItem;
        this.surface = surface;
        this.durationUs = durationUs;
        this.logger = null;
    }
}
