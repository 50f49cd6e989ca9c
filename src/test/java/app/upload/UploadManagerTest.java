/*
 * Signs a user into the app against a local ApiServer, writes three files into the cache and
 * uploads them through the component's UploadManager. The listener collects every progress value.
 * The test then checks the returned map, downloads the video by its upload path to compare bytes,
 * and checks that the last progress value is 100.
 */
package app.upload;

import static app.ServerTestSupport.login;
import static app.ServerTestSupport.signInApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.venti.VentiApp;
import io.venti.data.upload.UploadFileResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The publish job's upload step (the app's UploadManager, from its component): the rendered files go in one
 * multipart POST /upload to the stand-in server, the answer maps each file name to its upload path, progress ends
 * at 100, and a file of no known type is left out. A post's upload from the editor is EncodingErrorReportTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class UploadManagerTest {
    @After
    public void tearDown() {
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    /**
     * Writes the bytes to a file under cache/upload-test, replacing any file of the same name;
     * mkdirs returning false for an existing directory does no harm.
     */
    private static File write(String name, byte[] bytes) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload-test");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void uploadsEachFileOfAKnownTypeAndReportsProgress() throws Exception {
        // The server starts inside the test, and tearDown stops it.
        ApiServer server = ApiServer.start();
        signInApp(login("uploader@venti.test"), false);
        UploadManager manager = ((VentiApp) RuntimeEnvironment.getApplication()).component.uploadManagerProvider.get();
        // Ten thousand bytes of 7 make a body large enough that a truncated or altered upload
        // fails the byte comparison below.
        byte[] video = new byte[10000];
        Arrays.fill(video, (byte) 7);
        File mp4 = write("clip.mp4", video);
        File jpeg = write("cover.jpg", "jpeg-bytes".getBytes("UTF-8"));
        // This extension maps to no known type, so the manager must leave it out of the request
        // and of the result.
        File unknown = write("notes.unknownext", new byte[]{4});
        final List<Long> progress = new ArrayList<>();
        UploadManager.UploadListener listener = new UploadManager.UploadListener() {
            @Override
            public void onProgress(long percentage) {
                progress.add(percentage);
            }

            @Override
            public void onComplete() {
            }
        };

        // blockingGet waits until the upload finishes; the map is keyed by the local file name.
        HashMap<String, UploadFileResult> result = manager.upload(Arrays.asList(mp4, jpeg, unknown), listener).blockingGet();

        assertEquals(2, result.size());
        assertFalse(result.containsKey("notes.unknownext"));
        // A plain OkHttpClient with no auth fetches the stored file from the server's url plus the
        // returned upload path.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(server.url + result.get("clip.mp4").getUploadPath()).build())
                .execute().body().bytes();
        assertArrayEquals(video, stored);
        assertTrue(result.get("cover.jpg").getUploadPath().endsWith("/cover.jpg"));
        assertFalse(progress.isEmpty());
        assertEquals(Long.valueOf(100), progress.get(progress.size() - 1));
    }
}
