/*
 * Bridges the transcoder's progress callback to onTotalProgress, so an implementer writes one
 * method and every onProgress value passes through unchanged.
 */
package app.effect.listener;

import video.transcode.VideoTranscoder;

/**
 * Progress of an effect rendering as the publish screen reads it: the transcoder's overall
 * progress arrives as onTotalProgress.
 */
public interface EffectProgressListener extends VideoTranscoder.ProgressListener {
    void onTotalProgress(float progress);

    @Override
    default void onProgress(float progress) {
        onTotalProgress(progress);
    }
}
