/*
 * Builds a NotiAdapter outside any screen and checks the view type and holder it picks for three
 * notifications. The formatter comes from the app's graph, so the app must be up. ApiServer starts
 * before that graph's API client is first built. Rows are created under a context themed with
 * AppTheme.
 */
package app.noti.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import app.cache.NotiType;
import app.timeago.TimeAgoFormatter;
import com.bumptech.glide.Glide;
import io.venti.R;
import io.venti.VentiApp;
import io.venti.data.noti.Noti;
import java.util.Arrays;
import java.util.Collections;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The notification list picks one row holder per notification type: an unknown server type falls
 * back to the generic row, and a type the adapter has no row for is rejected. The list screen itself, with the
 * notifications replies raise, is NotiScreenTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class NotiAdapterTest {
    @Before
    public void startServer() throws Exception {
        // before the app's API client is first built, which reads the hosts once
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    private static Noti noti(long id, int type) {
        // Only the id and the type vary; the link carries the id, and every other field is fixed.
        return new Noti(id, type, false, "venti://content?contentId=" + id, "body", "footer",
                Collections.<String>emptyList(), "", "", "", 0L);
    }

    private NotiAdapter adapter(Context context) {
        // the formatter NotiFragment is injected with
        TimeAgoFormatter formatter = (TimeAgoFormatter) ((VentiApp) RuntimeEnvironment.getApplication()).component
                .bindings.get(TimeAgoFormatter.class.getName()).get();
        // The click callback does nothing; this test never clicks a row.
        NotiAdapter adapter = new NotiAdapter(Glide.with(context.getApplicationContext()), formatter, (position, target) -> Unit.INSTANCE);
        // Positions 0 to 2 follow this order: type 99, then NOTICE, then NONE.
        adapter.setItems(Arrays.asList(noti(1, 99), noti(2, NotiType.NOTICE.code), noti(3, NotiType.NONE.code)));
        return adapter;
    }

    @Test
    public void rowsFollowTheNotificationType() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        NotiAdapter adapter = adapter(context);
        FrameLayout parent = new FrameLayout(context);

        int unknown = adapter.getItemViewType(0);
        // The code 99 comes back as ANY, and ANY gets the plain NotiViewHolder.
        assertEquals(NotiType.ANY.code, unknown);
        assertTrue(adapter.onCreateViewHolder(parent, unknown) instanceof NotiViewHolder);

        int notice = adapter.getItemViewType(1);
        assertEquals(NotiType.NOTICE.code, notice);
        // NOTICE keeps its own code and gets the thumbnail holder.
        assertTrue(adapter.onCreateViewHolder(parent, notice) instanceof NotiThumbnailViewHolder);

        int none = adapter.getItemViewType(2);
        assertEquals(NotiType.NONE.code, none);
        // NONE keeps its own view type, but creating a holder for it throws
        // IllegalArgumentException with this exact message; fail is reached only if nothing is
        // thrown.
        try {
            adapter.onCreateViewHolder(parent, none);
            fail("a type without a row must be rejected");
        } catch (IllegalArgumentException expected) {
            assertEquals("Unsupported noti type", expected.getMessage());
        }
    }
}
