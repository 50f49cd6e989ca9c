/*
 * Runs the NPS dialog end to end against a local API server. Setup gets a guest token straight
 * from the server and stores it in the app's user store, so the dialog's later request is made as
 * that guest. The test shows the dialog on a bare FragmentActivity, picks a score, types an
 * over-long reason and submits it. It then polls until the dialog has detached. Teardown closes
 * what `open` opened, stops the server and clears the process-wide foreground tracker, in that
 * order.
 */
package app.nps;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

import com.google.gson.JsonParser;

import io.venti.VentiApp;
import io.venti.data.user.AuthToken;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The NPS survey as the home page opens it: a score is picked, the reason is typed (cut at 500
 * characters), and the answer is posted to api/nps; the dialog closes once the server has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class NpsDialogTest {

    @Before
    public void startServer() throws Exception {
        ApiServer server = ApiServer.start();
        // The token is fetched over a plain OkHttp call rather than through the app, so the test
        // controls which token the app holds before any screen opens.
        Request tokenRequest = new Request.Builder().url(server.url + "/api/v1/app/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"deviceId\":\"device-1\",\"pushToken\":\"push-1\"}")).build();
        // The body is read as result.authToken.token; if any level is missing this throws and
        // setup fails before the test runs.
        String guestToken = JsonParser.parseString(new OkHttpClient().newCall(tokenRequest).execute().body().string()).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonObject("authToken").get("token").getAsString();
        ((VentiApp) RuntimeEnvironment.getApplication()).component.userStoreProvider.get()
                .saveAuthToken(new AuthToken(guestToken, "refresh"));
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        // the foreground tracker is one per process, registered on its Application; Robolectric makes a new
        // Application for each test in this process, so the next one starts with none, as a new process would
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void scoreAndReasonAreSubmittedAndTheDialogCloses() throws Exception {
        FragmentActivity activity = open(FragmentActivity.class, null).get();
        NpsDialogFragment dialog = new NpsDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), null);
        // Idling the main looper runs the pending show transaction, so the dialog's views exist
        // before `findCachedView` is called.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView scores = (RecyclerView) dialog.findCachedView(ResourceIds.fr_nps_dialog_score_rv);
        // Robolectric does not lay out views on its own; measuring and laying out at 500 by 500
        // makes the RecyclerView create view holders, without which
        // `findViewHolderForAdapterPosition(3)` would return null.
        scores.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        scores.layout(0, 0, 500, 500);
        scores.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Adapter position 3 gives score 4, so scores run one above their position.
        assertEquals(4, dialog.selectedScore.get());
        assertEquals(View.VISIBLE, dialog.findCachedView(ResourceIds.fr_nps_dialog_reason_layout).getVisibility());

        EditText reason = (EditText) dialog.findCachedView(ResourceIds.fr_nps_dialog_reason_text);
        StringBuilder longReason = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            // "too slow " is 9 characters, so 60 rounds make 540, which is 40 over the 500 the
            // field keeps.
            longReason.append("too slow ");
        }
        reason.setText(longReason);
        assertEquals(500, reason.getText().length());

        dialog.findCachedView(ResourceIds.fr_nps_dialog_reason_submit).performClick();
        // Polls at most 100 times at 50 ms each, about five seconds, and idles the main looper
        // each round so a result posted back to it is delivered; it stops early once the dialog
        // has left its activity.
        for (int i = 0; i < 100 && dialog.isAdded(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isAdded());
        // `getValue` gives a Boolean; if the LiveData was never set, unboxing it here throws
        // instead of failing the assertion.
        assertTrue(dialog.npsViewModel.submitSuccess.getValue());
    }
}
