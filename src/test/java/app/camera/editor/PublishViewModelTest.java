/*
 * Pins PublishViewModel.fitSize with three source sizes and a limit of 360, passing null as its
 * first argument.
 */
package app.camera.editor;

import static org.junit.Assert.assertEquals;

import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The publish step's output size rule (the rendered video at 720, its gif at 360). Publishing itself is driven
 * through the content editor's upload button: a video post in EffectEditorTest and EncodingErrorReportTest, a
 * YouTube post in YoutubeImportTest, an edited post in ContentEditorEditTest; the community chooser's join in
 * ContentEditorChooserTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishViewModelTest {
    @Test
    public void outputsAreScaledToTheLimitOnTheShortSideAndCappedAt16By9() {
        // 3000x1000 scaled to 360 on the short side would give 1080x360, wider than 16:9, so the
        // width is cut to 640.
        assertEquals(new Size(640, 360), PublishViewModel.fitSize(null, 3000, 1000, 360));
        // The portrait case mirrors the first: 1000x3000 gives 360x640.
        assertEquals(new Size(360, 640), PublishViewModel.fitSize(null, 1000, 3000, 360));
        // A short side of 300 is already under 360, so the size comes back unchanged even though
        // 300x2000 is past 16:9.
        assertEquals(new Size(300, 2000), PublishViewModel.fitSize(null, 300, 2000, 360));
    }
}
