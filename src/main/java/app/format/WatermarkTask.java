/*
 * Watermarks a video file and saves the result. It reads two values from the file's metadata,
 * builds an overlay bitmap from a drawable, runs VideoTranscoder with that overlay as its only
 * effect and passes the output to WatermarkManager.saveToGallery. The Boolean returned is false
 * when either metadata value is missing, and otherwise whatever saveToGallery returns.
 */
package app.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import video.transcode.effect.EffectResult;
import app.media.VideoItem;
import video.transcode.effect.WatermarkEffect;
import app.sns.util.Logger;
import video.transcode.VideoTranscoder;

public final class WatermarkTask<V> implements Callable {
    public final WatermarkManager watermarker;
    public final File sourceFile;
    public final VideoTranscoder.ProgressListener settings;
    public final Logger callback;

    public WatermarkTask(WatermarkManager watermarkManager, File file, VideoTranscoder.ProgressListener progressListener, Logger logger) {
        this.watermarker = watermarkManager;
        this.sourceFile = file;
        this.settings = progressListener;
        this.callback = logger;
    }

    @Override
    public Object call() {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(this.sourceFile.getPath());
        // The value for key 19 goes into valueOf and the one for key 18 into num, both parsed as
        // integers; a missing value leaves its variable null.
        String extractMetadata = mediaMetadataRetriever.extractMetadata(19);
        Integer num = null;
        Integer valueOf = extractMetadata != null ? Integer.valueOf(Integer.parseInt(extractMetadata)) : null;
        String extractMetadata2 = mediaMetadataRetriever.extractMetadata(18);
        if (extractMetadata2 != null) {
            num = Integer.valueOf(Integer.parseInt(extractMetadata2));
        }
        Bitmap bitmap = null;
        // Without both values nothing is transcoded and the task returns false.
        if (valueOf == null || num == null) {
            return false;
        }
        VideoItem videoItem = new VideoItem(this.sourceFile.getPath(), this.sourceFile.getName(), num.intValue(), valueOf.intValue());
        StringBuilder outputPathBuilder = new StringBuilder();
        Context context = this.watermarker.context;
        StringBuilder effectDirBuilder = new StringBuilder();
        k3.d.b.a.a.K(context, "context.cacheDir", effectDirBuilder);
        // The output goes into a venti_effect folder after the directory text K writes into the
        // builder.
        outputPathBuilder.append(effectDirBuilder.append(File.separator).append("venti_effect").toString()).append(File.separator);
        // Source file name without its extension
        String baseName = this.sourceFile.getName();
        // Cuts at the first dot, so "clip.v2.mp4" gives "clip" and the output is
        // clip_watermark.mp4.
        int dotIndex = baseName.indexOf(".");
        if (dotIndex != -1) {
            baseName = baseName.substring(0, dotIndex);
        }
        String outputPath = k3.d.b.a.a.s(outputPathBuilder, baseName, "_watermark.mp4");
        Drawable drawable = context.getDrawable(2131230903);
        if (drawable != null) {
            // v0 gets num and num * 160 / 720, e.g. 1080 and 240.
            bitmap = z5.a.b.a.a.v0(drawable, num.intValue(), num.intValue() * 160 / 720, null, 4);
        }
        // With no drawable, the transcoder runs with an empty effect list.
        List list = bitmap != null ? k3.k.b.c.f.d.a.U(new WatermarkEffect(bitmap)) : kotlin.collections.CollectionsKt.emptyList();
        EffectResult result = new VideoTranscoder(videoItem, list, outputPath, num.intValue(), valueOf.intValue(), this.settings, false, false, this.callback).transcode();
        // The gallery copy is named after the source file, not after the _watermark output.
        return WatermarkManager.saveToGallery(this.watermarker, new File(result.outputPath), this.sourceFile.getName());
    }
}
