/*
 * Receives a new list of typed rows, hands it to the fragment's adapter and toggles the
 * empty-state label. Only CommunityNoticeViewItem rows count as notices, so a list holding just a
 * writer row still shows the empty label.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import android.widget.TextView;

import app.ResourceIds;
import app.paging.EnumItemAdapter;

import java.util.ArrayList;
import java.util.List;

public final class NoticeListConsumer<T> implements Consumer {
    public final CommunityNoticeFragment fragment;

    public NoticeListConsumer(CommunityNoticeFragment communityNoticeFragment) {
        this.fragment = communityNoticeFragment;
    }

    @Override // c.b.x.f
    public void accept(Object obj) {
        List items = (List) obj;
        EnumItemAdapter enumItemAdapter = this.fragment.adapter;
        if (enumItemAdapter != null) {
            Intrinsics.checkExpressionValueIsNotNull(items, "it");
            // The adapter must be set before the first list arrives, otherwise the branch below
            // throws.
            enumItemAdapter.setItems(items);
            TextView textView = (TextView) this.fragment.findViewCached(ResourceIds.fr_community_notice_empty);
            Intrinsics.checkExpressionValueIsNotNull(textView, "fr_community_notice_empty");
            ArrayList arrayList = new ArrayList();
            for (Object item : items) {
                if (item instanceof CommunityNoticeViewItem) {
                    arrayList.add(item);
                }
            }
            // the empty label shows only when there are no notices
            textView.setVisibility(arrayList.isEmpty() ? 0 : 8);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
