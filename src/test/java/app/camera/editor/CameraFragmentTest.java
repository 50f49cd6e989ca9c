/*
 * Checks CameraFragment.chooseBigEnoughSize against one fixed list of camera sizes, once with a
 * view that some size covers and once with a view none covers.
 */
package app.camera.editor;

import static org.junit.Assert.assertEquals;

import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The camera's preview size choice: the smallest size of the video's aspect ratio that covers the
 * view, else the camera's first size.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    /**
     * Three of the four sizes share the 16:9 ratio of the 1280x720 target; 1440x1080 is 4:3 and
     * never qualifies.
     */
    private final Size[] choices = {new Size(1920, 1080), new Size(1440, 1080), new Size(640, 360), new Size(1280, 720)};

    @Test
    public void thePreviewIsTheSmallestSizeOfTheVideoRatioThatCoversTheView() {
        // For a 1000x500 view the 16:9 sizes covering it are 1920x1080 and 1280x720 (640x360 is
        // too narrow), and the smaller one wins.
        Size chosen = new CameraFragment().chooseBigEnoughSize(choices, 1000, 500, new Size(1280, 720));
        assertEquals(new Size(1280, 720), chosen);
    }

    @Test
    public void aViewLargerThanEverySizeFallsBackToTheFirstSize() {
        // At 2000x1200 no size is big enough, so the result is choices[0] whatever its ratio.
        Size chosen = new CameraFragment().chooseBigEnoughSize(choices, 2000, 1200, new Size(1280, 720));
        assertEquals(new Size(1920, 1080), chosen);
    }
}
