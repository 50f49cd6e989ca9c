/*
 * Encodes a list of bitmaps into a looping animated GIF, played forward and then backward, writes
 * it to the view model's GIF path and returns the result string given at construction. The whole
 * file is built in a ByteArrayOutputStream by a GifEncoder whose fields this method drives frame
 * by frame, and it reaches disk only after the last frame. Progress goes to the view model's
 * gifProgressListener, and every Throwable is rethrown unchecked.
 */
package app.camera.editor;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import app.format.GifEncoder;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GifWriteTask<V> implements Callable {
    public final PublishViewModel viewModel;
    /**
     * The caller's bitmaps are recycled as they are encoded, so they cannot be used after call()
     * runs.
     */
    public final List bitmaps;
    public final int width;
    public final int height;
    public final String result;

    @Override
    public Object call() {
        try {
            // The listener is read once, so one set on the view model later is not seen by this
            // run.
            PublishViewModel.GifProgressListener progressListener = viewModel.gifProgressListener;
            AtomicBoolean cancelled = new AtomicBoolean(false);
            ArrayList frames = new ArrayList<>();
            // With bitmaps [A, B, C] the list becomes [A, B, C, C', B', A'], where the primed
            // entries are copies.
            frames.addAll(bitmaps);
            // append a copy of every frame after the originals
            for (Iterator iterator = kotlin.collections.CollectionsKt.reversed(bitmaps).iterator(); iterator.hasNext();) {
                Bitmap bitmap = (Bitmap) iterator.next();
                // Copies rather than the same objects, because each bitmap is recycled after it is
                // encoded and the second half would otherwise reach recycled bitmaps.
                frames.add(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()));
            }
            List frameList = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) frames);
            String outputPath = PublishViewModel.getGifPath(viewModel);
            int width = this.width;
            int height = this.height;
            if (outputPath == null) {
                Intrinsics.checkParameterIsNotNull(null, "outputPath");
                throw null;
            }
            cancelled.set(false);
            GifEncoder encoder = new GifEncoder();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            encoder.closeStream = false;
            encoder.out = stream;
            boolean started = false;
            try {
                // If the header cannot be written, started stays false and every frame below is
                // skipped while the loop still runs to the end.
                encoder.writeString("GIF89a");
                started = true;
            } catch (IOException e) {}
            encoder.started = started;
            // A repeat of 0 passes the repeat >= 0 test below, so the Netscape loop extension is
            // written; in GIF a loop count of 0 means repeat forever.
            encoder.repeat = 0;
            ArrayList frameArray = (ArrayList) frameList;
            int size = frameArray.size();
            int index = 0;
            while (true) {
                if (index < size) {
                    Bitmap bitmap = (Bitmap) frameArray.get(index);
                    if (bitmap != null) {
                        // A zero width becomes 400 and a zero height follows the aspect ratio: a
                        // 1080x1920 frame gives 1920 * 400 / 1080 = 711 by integer division.
                        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, width != 0 ? width : 400,
                                height != 0 ? height : bitmap.getHeight() * 400 / bitmap.getWidth(), 2);
                        if (thumbnail != null && encoder.started) {
                            try {
                                if (encoder.sizeSet) {
                                    encoder.width = 0;
                                    encoder.height = 0;
                                } else {
                                    int frameWidth = thumbnail.getWidth();
                                    int frameHeight = thumbnail.getHeight();
                                    encoder.width = frameWidth;
                                    encoder.height = frameHeight;
                                }
                                encoder.image = thumbnail;
                                encoder.getImagePixels();
                                encoder.analyzePixels();
                                // Only the first frame writes the logical screen size, the global
                                // palette and the loop extension.
                                if (encoder.firstFrame) {
                                    encoder.writeShort(encoder.width);
                                    encoder.writeShort(encoder.height);
                                    encoder.out.write(encoder.palSize | 0xf0);
                                    encoder.out.write(0);
                                    encoder.out.write(0);
                                    encoder.writePalette();
                                    if (encoder.repeat >= 0) {
                                        encoder.writeNetscapeExt();
                                    }
                                }
                                encoder.writeGraphicCtrlExt();
                                // 44 is the GIF image separator, followed by the frame's left and
                                // top offsets (both 0) and its size.
                                encoder.out.write(44);
                                encoder.writeShort(0);
                                encoder.writeShort(0);
                                encoder.writeShort(encoder.width);
                                encoder.writeShort(encoder.height);
                                // The first frame uses the global palette; later frames set the
                                // local color table flag 0x80 and write their own palette after
                                // the descriptor.
                                if (encoder.firstFrame) {
                                    encoder.out.write(0);
                                } else {
                                    encoder.out.write(encoder.palSize | 0x80);
                                }
                                if (!encoder.firstFrame) {
                                    encoder.writePalette();
                                }
                                encoder.writePixels();
                                encoder.firstFrame = false;
                            } catch (IOException e) {}
                        }
                        if (cancelled.get()) {
                            encoder.finish();
                            frameArray.clear();
                            break;
                        }
                        if (progressListener != null) {
                            // index counts the doubled list, so three bitmaps report 0 to 5 out of
                            // 6.
                            progressListener.onProgress(index, size);
                        }
                        bitmap.recycle();
                        // A null thumbnail throws here, after the source bitmap is already
                        // recycled.
                        if (thumbnail == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        thumbnail.recycle();
                    }
                    index++;
                    continue;
                }
                encoder.finish();
                frameArray.clear();
                byte[] bytes = stream.toByteArray();
                stream.close();
                File file = new File(outputPath);
                // Missing parent directories are created first so FileOutputStream can open the
                // path.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                FileOutputStream fileStream = new FileOutputStream(file);
                fileStream.write(bytes);
                fileStream.flush();
                fileStream.close();
                file.exists();
                break;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public GifWriteTask(PublishViewModel viewModel, List bitmaps, int width, int height, String result) {
        this.viewModel = viewModel;
        this.bitmaps = bitmaps;
        this.width = width;
        this.height = height;
        this.result = result;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
