package app.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import app.constant.LoginType;
import io.venti.data.upload.UploadFileResult;
import io.venti.data.user.AuthToken;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The publish job's upload step: UploadManager sends the rendered files in one multipart POST
 * /upload to the stand-in server and maps the answer to an upload path per file name.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {
    private ApiServer server;
    private OkHttpClient client;
    private UploadManager manager;
    private File dir;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        OkHttpClient plain = new OkHttpClient();
        Request tokenRequest = new Request.Builder().url(server.url + "/api/v1/app/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"deviceId\":\"device-1\",\"pushToken\":\"push-1\"}")).build();
        String answer = plain.newCall(tokenRequest).execute().body().string();
        JsonObject token = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("authToken");
        client = plain;
        Context context = RuntimeEnvironment.getApplication();
        UserStore store = new UserStore();
        store.userPrefs = new UserPreferences(context);
        store.saveLogin(7L, new AuthToken(token.get("token").getAsString(), token.get("refreshToken").getAsString()), UserRole.GUEST.code, false, LoginType.NONE);
        // the app's own wiring: ApiClientBuilder (upload Retrofit) -> UploadApi -> UploadManager
        ApiClientBuilder api = new ApiClientBuilderProvider(() -> store, () -> new app.device.DeviceInfo(context),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        UploadApi uploadApi = (UploadApi) new UploadApiProvider(new UploadModule(), () -> api).get();
        manager = (UploadManager) new UploadManagerProvider(() -> uploadApi, () -> store).get();
        dir = new File(context.getCacheDir(), "upload-test");
        dir.mkdirs();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private File write(String name, byte[] bytes) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void uploadsEachFileAndReportsProgress() throws Exception {
        byte[] video = new byte[10000];
        Arrays.fill(video, (byte) 7);
        byte[] cover = "jpeg-bytes".getBytes("UTF-8");
        File mp4 = write("clip.mp4", video);
        File jpeg = write("cover.jpg", cover);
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

        HashMap<String, UploadFileResult> result = manager.upload(Arrays.asList(mp4, jpeg), listener).blockingGet();

        assertEquals(2, result.size());
        String videoPath = result.get("clip.mp4").getUploadPath();
        byte[] stored = client.newCall(new Request.Builder().url(server.url + videoPath).build()).execute().body().bytes();
        assertArrayEquals(video, stored);
        assertTrue(result.get("cover.jpg").getUploadPath().endsWith("/cover.jpg"));
        assertFalse(progress.isEmpty());
        assertEquals(Long.valueOf(100), progress.get(progress.size() - 1));
    }

    @Test
    public void skipsFilesWithoutAKnownType() throws Exception {
        File mp4 = write("clip.mp4", new byte[]{1, 2, 3});
        File unknown = write("notes.unknownext", new byte[]{4});

        HashMap<String, UploadFileResult> result = manager.upload(Arrays.asList(mp4, unknown), null).blockingGet();

        assertEquals(1, result.size());
        assertTrue(result.containsKey("clip.mp4"));
    }
}
