/*
 * Runs the effect render synchronously inside call(), so the work happens on whatever thread
 * invokes the callable, and the result is the transcoder's EffectResult. The output path, target
 * size, mute state and progress listener are all read from the view model at that moment.
 */
package app.camera.editor;

import android.util.Size;

import app.media.VideoItem;
import app.sns.util.Logger;
import video.transcode.VideoTranscoder;
import video.transcode.effect.EffectResult;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * First step of publishing: renders the view model's applied effects over the source video into
 * the session's mp4 path (sized with the 720 limit), reporting progress to the view model; the effect
 * editor's mute (the view model's readyLiveData) has the transcoder drop the audio track.
 */
public final class EffectsToVideoCallable<V> implements Callable<EffectResult> {
    public final PublishViewModel viewModel;
    public final VideoItem source;
    public final Logger logger;

    public EffectsToVideoCallable(PublishViewModel viewModel, VideoItem source, Logger logger) {
        this.viewModel = viewModel;
        this.source = source;
        this.logger = logger;
    }

    @Override
    public EffectResult call() {
        String outputPath = PublishViewModel.mp4Path(viewModel);
        // The output folder is created first so the transcoder can open its file there.
        new File(outputPath).getParentFile().mkdirs();
        Size size = PublishViewModel.fitSize(viewModel, source.resizedWidth, source.resizedHeight, 720);
        // A null value counts as not muted.
        boolean muted = Boolean.TRUE.equals(viewModel.readyLiveData.getValue());
        return new VideoTranscoder(source, viewModel.getAppliedEffects(), outputPath, size.getWidth(), size.getHeight(),
                viewModel.effectProgressListener, false, muted, logger).transcode();
    }
}
