package app.contentend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.content.page.ContentListType;
import io.venti.data.content.ContentMeta;

@RunWith(RobolectricTestRunner.class)
public class ContentEndMetaParcelTest {

    private static ContentEndMeta throughParcel(ContentEndMeta meta) {
        // The way ContentEndActivity hands it on: an intent extra, read back after parcelling.
        Intent intent = new Intent().putExtra("key_content_end_meta", meta);
        Parcel parcel = Parcel.obtain();
        intent.getExtras().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
        bundle.setClassLoader(ContentEndMeta.class.getClassLoader());
        parcel.recycle();
        return bundle.getParcelable("key_content_end_meta");
    }

    @Test
    public void communityListKeepsItsRuleContentsAndLastId() {
        ContentEndMeta meta = new ContentEndMeta(ContentEndSource.COMMUNITY, Collections.singletonList(12L), ContentListType.COMM_RECENT,
                Arrays.asList(new ContentMeta(12L, "c", "", 34L), new ContentMeta(12L, "c", "", 35L)), 35L, false);
        ContentEndMeta back = throughParcel(meta);
        assertEquals(meta, back);
        assertEquals(35L, back.initialContents.get(1).getContentId());
    }

    @Test
    public void defaultsLeaveNoRuleAndEmptyLists() {
        // The seven-argument form with mask 62 is ContentEndActivity's fallback when the extra is missing.
        ContentEndMeta back = throughParcel(new ContentEndMeta(ContentEndSource.MY, null, ContentListType.MY_LIST, null, 9L, true, 62));
        assertNull(back.feedRule);
        assertEquals(Collections.emptyList(), back.ids);
        assertEquals(Collections.emptyList(), back.initialContents);
        assertEquals(0L, back.lastContentId);
        assertEquals(false, back.openReply);
        assertEquals(ContentEndSource.MY, back.style);
    }
}
