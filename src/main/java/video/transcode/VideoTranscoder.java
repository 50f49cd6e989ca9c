/*
 * Converts one source video into an MP4 at outputPath, applying the first effect of each supported
 * kind found in the effect list. The constructor recreates the output file, opens a MediaMuxer and
 * configures a VideoPipeline and an AudioPipeline from the effects. transcode() prepares them once
 * and steps both in one loop, starting the shared muxer only after both have reported a format
 * change. When the loop ends, the pipelines and muxer are released, and the written file is read
 * back with MediaMetadataRetriever to build the returned EffectResult. Any throwable, checked or
 * not, is rethrown unwrapped through rethrow.
 */
package video.transcode;

import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import video.transcode.effect.AppliedEffect;
import video.transcode.effect.EffectResult;
import video.transcode.effect.FilterEffect;
import video.transcode.effect.MediaInfo;
import video.transcode.effect.TimeRangeEffect;
import video.transcode.effect.VolumeEffect;
import video.transcode.effect.WatermarkEffect;
import app.media.VideoItem;
import app.sns.util.Guards;
import app.sns.util.Logger;

/**
 * Main pipeline coordinator for video transcoding.
 *
 * Sets up VideoPipeline and AudioPipeline, then runs the main transcode loop
 * interleaving video and audio processing until both are finished.
 * Also drives the MediaMuxer lifecycle (start after both formats are known).
 */
public final class VideoTranscoder {

    public final VideoItem sourceVideoItem;
    public final List<AppliedEffect> effects;
    public final String outputPath;
    public final int outputWidth;
    public final int outputHeight;
    /**
     * Optional; when null, transcode reports no progress at all.
     */
    public final ProgressListener progressListener;
    public final boolean mirrorVideo;
    /**
     * When true, the audio pipeline is still built but is never prepared or processed, and
     * isAudioDone reports true from the start.
     */
    public final boolean skipAudio;
    public final Logger logger;
    public final MediaMuxer muxer;

    public final VideoPipeline videoPipeline;
    public final AudioPipeline audioPipeline;
    /**
     * Set once start() has been called on the muxer; it keeps start() from running twice and is
     * passed to each process call.
     */
    public boolean muxerStarted;
    /**
     * Makes preparation run only on the first transcode() call.
     */
    public boolean prepared;

    // ============================================================================
    // ProgressListener
    // ============================================================================

    public interface ProgressListener {
        /**
         * Called on every loop iteration with videoPipeline.getProgress().
         */
        void onVideoProgress(float progress);
        void onAudioProgress(float progress);
        /**
         * Receives the average of both tracks, where a finished or skipped audio track counts as
         * 1.0f.
         */
        void onProgress(float progress);
    }

    // ============================================================================
    // Constructor
    // ============================================================================

    @SuppressWarnings("unchecked")
    public VideoTranscoder(VideoItem sourceVideoItem, List<? extends AppliedEffect> effects, String outputPath,
                           int outputWidth, int outputHeight, ProgressListener progressListener,
                           boolean mirrorVideo, boolean skipAudio, Logger logger) {
        try {
            // Assign fields
            this.sourceVideoItem = sourceVideoItem;
            // The unchecked cast holds for reading, since every element of a List<? extends
            // AppliedEffect> is an AppliedEffect; the list object itself is stored, not copied.
            this.effects = (List<AppliedEffect>) effects;
            this.outputPath = outputPath;
            this.outputWidth = outputWidth;
            this.outputHeight = outputHeight;
            this.progressListener = progressListener;
            this.mirrorVideo = mirrorVideo;
            this.skipAudio = (skipAudio);
            this.logger = logger;

            // Prepare output file (delete if exists, create new)
            File outputFile = new File(this.outputPath);
            // Only the immediate parent directory is created; an existing file is removed so the
            // muxer writes into a fresh, empty file.
            if (!outputFile.getParentFile().exists()) outputFile.getParentFile().mkdir();
            if (outputFile.exists()) outputFile.delete();
            outputFile.createNewFile();

            // Create MediaMuxer for MP4 output
            this.muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // Create VideoPipeline with time range, volume, size, filter, watermark, mirror
            VideoPipeline videoPipeline = new VideoPipeline(sourceVideoItem, 10000L, muxer, logger);
            // Start and end come from the first TimeRangeEffect, or else 0 and the source
            // duration, both in microseconds.
            videoPipeline.setStartTimeUs(getEffectStartTimeUs(this.effects));
            videoPipeline.setEndTimeUs(getEffectEndTimeUs(this.effects, sourceVideoItem));
            VolumeEffect volume = firstEffect(this.effects, VolumeEffect.class);
            // Missing volume or filter effects are replaced by default-constructed ones, so the
            // setters below always get a value; a missing watermark instead passes a null bitmap.
            if (volume == null) {
                volume = new VolumeEffect();
            }
            FilterEffect filter = firstEffect(this.effects, FilterEffect.class);
            if (filter == null) {
                filter = new FilterEffect();
            }
            WatermarkEffect watermark = firstEffect(this.effects, WatermarkEffect.class);
            videoPipeline.setMute((volume.isMute()));
            videoPipeline.setLeftVolume((volume.getLeftVolume()));
            videoPipeline.setRightVolume((volume.getRightVolume()));
            videoPipeline.translateX = volume.translateRatioX;
            videoPipeline.translateY = volume.translateRatioY;
            videoPipeline.rotated = volume.rotated;
            // Zero keeps the source size; odd sizes are rounded down to even
            int height = outputHeight;
            // For example, 0 takes the pipeline's own height, 721 becomes 720, and 720 stays as
            // is; (height & 1) > 0 tests the lowest bit.
            if (height == 0) {
                height = videoPipeline.getHeight();
            } else if ((height & 1) > 0) {
                height--;
            }
            videoPipeline.setHeight((height));
            int width = outputWidth;
            if (width == 0) {
                width = videoPipeline.getWidth();
            } else if ((width & 1) > 0) {
                width--;
            }
            videoPipeline.setWidth((width));
            videoPipeline.setFilter(filter.getFilter());
            videoPipeline.setWatermarkBitmap(watermark != null ? watermark.getBitmap() : null);
            videoPipeline.setMirror((mirrorVideo));
            this.videoPipeline = videoPipeline;

            // Create AudioPipeline with start/end time from effects
            AudioPipeline audioPipeline = new AudioPipeline(sourceVideoItem, 10000L, muxer, logger);
            // The audio pipeline gets the same time range as video but none of the volume, size or
            // filter settings.
            audioPipeline.setStartTimeUs(getEffectStartTimeUs(this.effects));
            audioPipeline.setEndTimeUs(getEffectEndTimeUs(this.effects, sourceVideoItem));
            this.audioPipeline = audioPipeline;
        } catch (Throwable t) {
            // rethrow never returns; writing throw here lets the compiler see that this path ends,
            // so the final fields need no assignment on it.
            throw rethrow(t);
        }
    }

    /**
     * Scans in list order and returns the first element that is an instance of type, or null if
     * none matches, so later effects of the same kind are ignored.
     */
    private static <T> T firstEffect(Iterable<? extends AppliedEffect> effects, Class<T> type) {
        for (AppliedEffect effect : effects) {
            if (type.isInstance(effect)) {
                return type.cast(effect);
            }
        }
        return null;
    }

    private static long getEffectStartTimeUs(Iterable<? extends AppliedEffect> effects) {
        TimeRangeEffect range = firstEffect(effects, TimeRangeEffect.class);
        return range != null ? range.getStartTimeUs() : 0L;
    }

    // Without a time range effect the source duration is used
    private static long getEffectEndTimeUs(Iterable<? extends AppliedEffect> effects, VideoItem item) {
        TimeRangeEffect range = firstEffect(effects, TimeRangeEffect.class);
        if (range != null) {
            return range.getEndTimeUs();
        }
        // The metadata duration is in milliseconds and is multiplied by 1000 to give microseconds;
        // a fixed fallback is used when the key is absent.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(item.path);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return (duration != null ? Long.parseLong(duration) : 36000000L) * 1000;
    }

    public final boolean isAudioDone() {
        return skipAudio ? true : audioPipeline.isDone();
    }

    public final boolean isVideoDone() {
        return videoPipeline.isDone();
    }

    // ============================================================================
    // Public Methods
    // ============================================================================

    public final EffectResult transcode() {
        try {
            if (!prepared) {
                Guards.checkMessage("prepare video item: " + sourceVideoItem.getName() + " resources");
                videoPipeline.prepare();
                if (!skipAudio) {
                    audioPipeline.prepare();
                }
                prepared = true;
            }

            Guards.checkMessage("start transcoding video item: " + sourceVideoItem.getName());
            // Effect names are built from each effect's toString(), in list order.
            List<String> effectNames = new ArrayList<>(effects.size());
            for (AppliedEffect appliedEffect : effects) {
                effectNames.add(appliedEffect.toString());
            }
            Guards.checkMessage("applied effects are " + effectNames);

            // Each iteration gives both pipelines one step; the loop ends only when video is done
            // and audio is done or skipped.
            while (!isVideoDone() || !isAudioDone()) {
                // The flag passed here holds its value from before this iteration's start check
                // below.
                videoPipeline.processVideo(muxerStarted);
                if (!skipAudio) {
                    audioPipeline.processAudio(muxerStarted);
                }
                boolean audioReady;
                if (skipAudio) {
                    audioReady = true;
                } else {
                    audioReady = audioPipeline.isFormatChanged();
                }
                // MediaMuxer requires every track to be added before start(); here start waits
                // until video and, unless skipped, audio report a format change, and muxerStarted
                // keeps it from being called twice.
                if ((audioReady) && videoPipeline.isFormatChanged() && !muxerStarted) {
                    muxer.start();
                    muxerStarted = true;
                }
                ProgressListener listener = progressListener;
                if (listener != null) {
                    listener.onVideoProgress(videoPipeline.getProgress());
                    if (!skipAudio) {
                        listener.onAudioProgress(audioPipeline.getProgress());
                    }
                    // A finished track counts as 1.0f. With audio done and video at 0.4,
                    // onProgress gets (0.4 + 1.0) / 2 = 0.7; with neither done, video at 0.4 and
                    // audio at 0.6 give 0.5.
                    if (isAudioDone() && isVideoDone()) {
                        listener.onProgress(1.0f);
                    } else if (isAudioDone()) {
                        listener.onProgress((videoPipeline.getProgress() + 1.0f) / 2.0f);
                    } else if (isVideoDone()) {
                        listener.onProgress((audioPipeline.getProgress() + 1.0f) / 2.0f);
                    } else {
                        listener.onProgress((videoPipeline.getProgress() + audioPipeline.getProgress()) / 2.0f);
                    }
                }
            }

            // The pipelines are released first; the muxer is stopped before it is released, since
            // MediaMuxer finalizes the file on stop().
            videoPipeline.release();
            audioPipeline.release();
            muxer.stop();
            muxer.release();

            Guards.checkMessage("finish transcoding. Check file at " + outputPath);

            // Build and return EffectResult with MediaInfo
            VideoItem video = sourceVideoItem;

            // The output file is read back so the reported size, bitrate and duration are those
            // actually written; each missing key gives 0.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(outputPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // durationMs stays in milliseconds here, unlike the microsecond times given to the
            // pipelines.
            long durationMs = duration != null ? Long.parseLong(duration) : 0L;
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int videoWidth = width != null ? Integer.parseInt(width) : 0;
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int videoHeight = height != null ? Integer.parseInt(height) : 0;
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            int videoBitrate = bitrate != null ? Integer.parseInt(bitrate) : 0;
            retriever.release();
            MediaInfo mediaInfo = new MediaInfo(videoWidth, videoHeight, videoBitrate, durationMs);

            // Thumbnails are read from the video pipeline after it has been released.
            return new EffectResult(video, outputPath, effects, mediaInfo, videoPipeline.getThumbnails());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
