package app.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.ApiUrls;
import app.RetryTransformerProvider;
import app.constant.LoginType;
import app.account.UserPreferences;
import app.account.UserRole;
import app.account.UserStore;
import app.upload.UploadApi;
import app.upload.UploadApiProvider;
import app.upload.UploadManager;
import app.upload.UploadManagerProvider;
import app.upload.UploadModule;
import app.urlapi.DynamicUrlApi;
import app.urlapi.DynamicUrlApiProvider;
import app.urlapi.DynamicUrlModule;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Single;
import io.venti.data.user.AuthToken;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

/**
 * Saving a content's video (job 6) the way ContentPageFragment.saveContent chains it: the file is downloaded
 * through DynamicUrlApi into the effect folder (SaveResponseFunction), then WatermarkFunction watermarks an
 * mp4 or hands any other file to the gallery, against the stand-in server's stored uploads. The mp4 path is
 * driven from the content page's share sheet (ContentPageFragmentTest); here, the other branch.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentSaveTest {
    private Context context;
    private UploadManager uploads;
    private WatermarkManager manager;

    @Before
    public void setUp() throws Exception {
        ApiServer server = ApiServer.start();
        Request tokenRequest = new Request.Builder().url(server.url + "/api/v1/app/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"deviceId\":\"device-9\",\"pushToken\":\"push-9\"}")).build();
        String answer = new OkHttpClient().newCall(tokenRequest).execute().body().string();
        JsonObject token = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("authToken");
        context = RuntimeEnvironment.getApplication();
        UserStore store = new UserStore();
        store.userPrefs = new UserPreferences(context);
        store.saveLogin(9L, new AuthToken(token.get("token").getAsString(), token.get("refreshToken").getAsString()), UserRole.GUEST.code, false, LoginType.NONE);
        ApiClientBuilder api = new ApiClientBuilderProvider(() -> store, () -> new app.device.DeviceInfo(context),
                () -> new RetryTransformerProvider(() -> null, () -> null).get()).get();
        UploadApi uploadApi = (UploadApi) new UploadApiProvider(new UploadModule(), () -> api).get();
        uploads = (UploadManager) new UploadManagerProvider(() -> uploadApi, () -> store).get();
        manager = new WatermarkManager(context);
        manager.settingsStore = (DynamicUrlApi) new DynamicUrlApiProvider(new DynamicUrlModule(), () -> api).get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    // A stored video's URL, as the page resolves a content's videoPath.
    private String stored(String name, byte[] bytes) throws Exception {
        File dir = new File(context.getCacheDir(), "save-test");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        String path = uploads.upload(Collections.singletonList(file), null).blockingGet().get(name).getUploadPath();
        return ApiUrls.urlHelper.toCdnUrl(path);
    }

    private Single<Object> save(String url, String fileName) {
        return manager.settingsStore.fetchUrl(url)
                .flatMap(new SaveResponseFunction<>(manager, fileName))
                .flatMap(new WatermarkFunction<>(manager, null));
    }

    @Test
    public void aVideoOfAnotherFormatGoesToTheGalleryAndTheDownloadIsRemoved() throws Exception {
        String url = stored("loop.webm", new byte[]{26, 69, 105, 101});

        assertEquals(Boolean.TRUE, save(url, "200.webm").blockingGet());
        assertFalse(new File(context.getCacheDir(), "venti_effect/200.webm").exists());
        assertTrue(new File(context.getCacheDir(), "venti_effect").isDirectory());
    }
}
