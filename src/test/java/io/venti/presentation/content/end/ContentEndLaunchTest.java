/*
 * Sends a comment deep link to SchemeLaunchActivity while the main tabs are already up, then
 * inspects the intent it starts rather than running that activity. The link's content id must
 * reach ContentEndActivity as a single-content meta with replies open, a start position of 0 and
 * the community page hidden.
 */
package io.venti.presentation.content.end;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.open;
import static app.ServerTestSupport.startToMainTabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.contentend.ContentEndMeta;
import app.contentend.ContentEndSource;
import io.venti.VentiApp;
import io.venti.scheme.SchemeLaunchActivity;
import stubs.server.ApiServer;

/**
 * A comment link as the system hands it to the app while the main screen is up (SchemeLaunchActivity, then
 * ActionDispatcher): content end opens on that one content with its replies, without the community page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ContentEndLaunchTest {
    @After
    public void stopServer() {
        // Closes opened activities before stopping the server, so nothing still running calls a
        // server that is gone.
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void aCommentLinkOpensOneContentWithItsReplies() throws Exception {
        // The server must be running before startToMainTabs, which brings up the main screen
        // against it.
        ApiServer.start();
        startToMainTabs();
        // The link names community 12 and content 34; the trailing "comment" segment is what must
        // set openReply.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ventiapp://community/x/12/content/34/comment"));
        SchemeLaunchActivity scheme = open(SchemeLaunchActivity.class, link).get();
        // Robolectric records the started intent without launching it, so the target and extras
        // can be read directly.
        Intent intent = shadowOf(scheme).getNextStartedActivity();

        assertEquals(ContentEndActivity.class.getName(), intent.getComponent().getClassName());
        ContentEndMeta meta = intent.getParcelableExtra("key_content_end_meta");
        assertEquals(ContentEndSource.SINGLE, meta.style);
        // Only content 34 is in the list, and it is also the one preloaded content.
        assertEquals(Collections.singletonList(34L), meta.ids);
        assertEquals(34L, meta.initialContents.get(0).getContentId());
        assertTrue(meta.openReply);
        // The default of -1 makes a missing start position fail rather than pass as 0.
        assertEquals(0, intent.getIntExtra("key_start_position", -1));
        // The default of true means the extra must be present and false.
        assertFalse(intent.getBooleanExtra("key_show_community", true));
    }
}
