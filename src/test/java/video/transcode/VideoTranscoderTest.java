/*
 * Builds VideoTranscoder objects from a fixed 1920x1080 source and reads back the fields set on
 * its video and audio pipelines, without running the transcode. A TimeRangeEffect gives both
 * pipelines the same range: milliseconds on video, microseconds on audio. The second effect's
 * 0.25, -0.5 and true arrive as translateX, translateY and rotated. With no trim effect, the range
 * runs from 0 to the 9000 ms duration that both the item and Robolectric's retriever report.
 */
package video.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import app.media.VideoItem;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import video.transcode.effect.AppliedEffect;
import video.transcode.effect.TimeRangeEffect;
import video.transcode.effect.VolumeEffect;

/**
 * How the editor's effects set up the transcode (the codecs and GL themselves do not run here):
 * the trim range, the crop and rotation, and the output size rules.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTranscoderTest {
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();
    private final String sourcePath = new File(dir, "source.mp4").getPath();
    /**
     * 1920 and 1080 are read as the source's width and height: with rotation, the output height
     * becomes 1920.
     */
    private final VideoItem source = new VideoItem("source.mp4", Uri.fromFile(new File(sourcePath)), sourcePath, "video/mp4", 0L, 1920, 1080, 9000L, 0, 0, 1000);

    @Test
    public void trimAndCropReachBothPipelines() {
        String output = new File(dir, "effect/out.mp4").getPath();
        // Requests width 721 and height 0; the asserts below trace these to 720 and 1920.
        VideoTranscoder transcoder = new VideoTranscoder(source,
                Arrays.<AppliedEffect>asList(new TimeRangeEffect(1500L, 4000L), new VolumeEffect(0.25f, -0.5f, true)),
                output, 721, 0, null, false, false, null);

        assertEquals(1500L, transcoder.videoPipeline.startTimeMs);
        assertEquals(4000L, transcoder.videoPipeline.endTimeMs);
        // The audio pipeline takes the same range in microseconds, so 1500 ms becomes 1,500,000
        // µs.
        assertEquals(1500L * 1000, transcoder.audioPipeline.getStartUs());
        assertEquals(4000L * 1000, transcoder.audioPipeline.getEndUs());
        assertEquals(0.25f, transcoder.videoPipeline.translateX, 0f);
        assertEquals(-0.5f, transcoder.videoPipeline.translateY, 0f);
        assertTrue(transcoder.videoPipeline.rotated);
        // an odd width is rounded down; no height keeps the source's, turned by the rotation
        assertEquals(720, transcoder.videoPipeline.outputWidth);
        assertEquals(1920, transcoder.videoPipeline.outputHeight);
        // Constructing the transcoder already creates the output file, inside its effect
        // subfolder.
        assertTrue(new File(output).exists());
    }

    @Test
    public void withoutTrimTheWholeSourceIsKept() {
        // Gives Robolectric's retriever the same 9000 ms duration as the item, so the untrimmed
        // end of 9000 ms holds whichever source the transcoder reads.
        ShadowMediaMetadataRetriever.addMetadata(sourcePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        // Width 720 is already even, and the height of 1280 is given, so the output keeps 1280
        // instead of a height taken from the source.
        VideoTranscoder transcoder = new VideoTranscoder(source, Collections.<AppliedEffect>emptyList(),
                new File(dir, "out2.mp4").getPath(), 720, 1280, null, false, false, null);

        assertEquals(0L, transcoder.videoPipeline.startTimeMs);
        assertEquals(9000L, transcoder.videoPipeline.endTimeMs);
        assertEquals(9000L * 1000, transcoder.audioPipeline.getEndUs());
        assertEquals(1280, transcoder.videoPipeline.outputHeight);
    }
}
