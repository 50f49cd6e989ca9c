package io.venti.presentation.content.end;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.contentend.ContentEndMeta;
import app.contentend.ContentEndSource;

@RunWith(RobolectricTestRunner.class)
public class ContentEndLaunchTest {

    private static Intent start(long contentId, String referrer, boolean openReply, boolean showCommunity, int mask) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ContentEndActivity.Companion.startContentEnd$default(ContentEndActivity.Companion, caller, contentId, referrer, openReply, showCommunity, mask);
        return Shadows.shadowOf(caller).getNextStartedActivity();
    }

    // What a comment deep link (ActionDispatcher, mask 16) opens: one content, its replies, no community page.
    @Test
    public void deepLinkOpensOneContentWithItsReplies() {
        Intent intent = start(34L, "deeplink", true, true, 16);

        assertEquals(ContentEndActivity.class.getName(), intent.getComponent().getClassName());
        ContentEndMeta meta = intent.getParcelableExtra("key_content_end_meta");
        assertEquals(ContentEndSource.SINGLE, meta.style);
        assertEquals(Collections.singletonList(34L), meta.ids);
        assertEquals(1, meta.initialContents.size());
        assertEquals(34L, meta.initialContents.get(0).getContentId());
        assertTrue(meta.openReply);
        assertEquals(0, intent.getIntExtra("key_start_position", -1));
        assertEquals("deeplink", intent.getStringExtra("key_referrer_channel"));
        assertFalse(intent.getBooleanExtra("key_show_community", true));
    }

    // The upload path (ContentEditorHandler, mask 24) never opens the replies, whatever flag is passed.
    @Test
    public void uploadLaunchDropsTheReplyFlag() {
        Intent intent = start(7L, "upload", true, true, 24);
        ContentEndMeta meta = intent.getParcelableExtra("key_content_end_meta");
        assertFalse(meta.openReply);
        assertFalse(intent.getBooleanExtra("key_show_community", true));
        assertEquals(7L, meta.initialContents.get(0).getContentId());
    }
}
