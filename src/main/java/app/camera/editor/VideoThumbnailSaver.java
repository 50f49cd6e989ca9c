/*
 * Saves the frame at time 0 of a video as a JPEG cover at the view model's cover path, and returns
 * Boolean.TRUE on every path that does not throw, even when no frame is found or writing fails.
 */
package app.camera.editor;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class VideoThumbnailSaver<V> implements Callable {
    public final PublishViewModel viewModel;
    public final String videoPath;

    @Override
    public Object call() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // A path the retriever cannot open makes setDataSource throw, which leaves call() before
        // any file is touched.
        retriever.setDataSource(videoPath);
        Bitmap frameAtTime = retriever.getFrameAtTime(0L, 3);
        String coverPath = PublishViewModel.getCoverPath(viewModel);
        // A null frame skips the file entirely, leaving any existing cover untouched.
        if (frameAtTime != null) {
            FileOutputStream stream = null;
            File file = new File(coverPath);
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // createNewFile failures are only printed, so the existence check decides whether to
            // write; a file left from before is overwritten.
            if (file.exists()) {
                try {
                    stream = new FileOutputStream(file);
                    // Quality 100 is the JPEG maximum.
                    frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.flush();
                            stream.close();
                        } catch (Exception e) {}
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    public VideoThumbnailSaver(PublishViewModel publishViewModel, String videoPath) {
        this.viewModel = publishViewModel;
        this.videoPath = videoPath;
    }
}
