/*
 * Sends a ContentEndMeta through the same intent extra and Parcel round trip a device performs,
 * then checks that the copy read back equals the original and keeps its contents in order.
 */
package app.contentend;

import static org.junit.Assert.assertEquals;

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

/**
 * Content end's meta as a device hands it between activities: written to a parcel and read back (Robolectric's
 * activities keep their intent's extras unparcelled, so the screen tests never take this path).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentEndMetaParcelTest {

    private static ContentEndMeta throughParcel(ContentEndMeta meta) {
        // The way ContentEndActivity hands it on: an intent extra, read back after parcelling.
        Intent intent = new Intent().putExtra("key_content_end_meta", meta);
        Parcel parcel = Parcel.obtain();
        intent.getExtras().writeToParcel(parcel, 0);
        // Rewinds to the start; writing left the position at the end, where reading would find
        // nothing.
        parcel.setDataPosition(0);
        Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
        // The bundle needs the app's class loader to rebuild ContentEndMeta when the extra is
        // read.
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
        // The second of the two contents, id 35, must come back second.
        assertEquals(35L, back.initialContents.get(1).getContentId());
    }
}
