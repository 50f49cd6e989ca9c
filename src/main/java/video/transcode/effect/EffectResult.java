/*
 * Carries a finished transcode back to its caller: the source item, the effects used, the written
 * path, the MediaInfo and any captured frames, all set once in the constructor.
 */
package video.transcode.effect;

import android.graphics.Bitmap;

import java.util.List;

import app.media.VideoItem;

/**
 * The output of a transcode: the source item and effects, the written file, what it reports
 * and the frames captured on the way.
 */
public final class EffectResult {
    public final VideoItem source;
    public final String outputPath;
    public final String videoPath;
    public final List<AppliedEffect> effects;
    public final MediaInfo metadata;
    public final List<Bitmap> frames;

    public EffectResult(VideoItem source, String outputPath, List<AppliedEffect> effects, MediaInfo metadata, List<Bitmap> frames) {
        this.source = source;
        this.outputPath = outputPath;
        // videoPath always holds the same string as outputPath, so either name reads the written
        // file.
        this.videoPath = outputPath;
        this.effects = effects;
        this.metadata = metadata;
        this.frames = frames;
    }
}
