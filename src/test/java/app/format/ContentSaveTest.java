/*
 * Runs the app's download-and-save chain for a file that is not an mp4 against ApiServer. A small
 * webm is uploaded, and its CDN URL is fetched through the WatermarkManager's settings store.
 * SaveResponseFunction writes the result as 200.webm under the venti_effect cache folder, then
 * WatermarkFunction finishes the chain. The server is started and the user signed in before the
 * app component is read. Teardown stops the server and clears ForegroundTracker's static instance
 * so nothing carries into the next test.
 */
package app.format;

import static app.ServerTestSupport.login;
import static app.ServerTestSupport.signInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ApiUrls;
import app.di.AppComponent;
import io.reactivex.Single;
import io.venti.VentiApp;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * Saving a content's video (job 6) the way ContentPageFragment.saveContent chains it, through the app's
 * WatermarkManager: the file is downloaded through DynamicUrlApi into the effect folder (SaveResponseFunction), then
 * WatermarkFunction watermarks an mp4 or hands any other file to the gallery, against the stand-in server's stored
 * uploads. The mp4 path is driven from the content page's share sheet (ContentPageFragmentTest); here, the other
 * branch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ContentSaveTest {
    @After
    public void tearDown() {
        ApiServer.stop();
        // The static instance is set back to null so no tracker survives into the next test's app.
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void aVideoOfAnotherFormatGoesToTheGalleryAndTheDownloadIsRemoved() throws Exception {
        ApiServer.start();
        signInApp(login("saver@venti.test"), false);
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = ((VentiApp) context).component;
        // The manager comes from the component's binding map, keyed by class name, so the test
        // uses what the app's graph provides rather than an object built by hand; the cast holds
        // only while that key is bound to a WatermarkManager.
        WatermarkManager manager = (WatermarkManager) component.bindings.get(WatermarkManager.class.getName()).get();
        // a stored video's URL, as the page resolves a content's videoPath
        File file = new File(context.getCacheDir(), "loop.webm");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a few bytes are written; the test checks where the file ends up, not what it
            // contains.
            out.write(new byte[]{26, 69, 105, 101});
        }
        // upload answers with a map keyed by file name, so the key must match the File's name
        // exactly; blockingGet waits for the server.
        String path = component.uploadManagerProvider.get().upload(Collections.singletonList(file), null).blockingGet()
                .get("loop.webm").getUploadPath();
        String url = ApiUrls.urlHelper.toCdnUrl(path);

        Single<Object> save = manager.settingsStore.fetchUrl(url)
                .flatMap(new SaveResponseFunction<>(manager, "200.webm"))
                .flatMap(new WatermarkFunction<>(manager, null));

        // blockingGet rethrows any error from the fetch, the save or the watermark step, so a
        // failure anywhere fails the test here.
        assertEquals(Boolean.TRUE, save.blockingGet());
        // The downloaded 200.webm is gone while venti_effect remains a directory, so only the file
        // is removed.
        assertFalse(new File(context.getCacheDir(), "venti_effect/200.webm").exists());
        assertTrue(new File(context.getCacheDir(), "venti_effect").isDirectory());
    }
}
