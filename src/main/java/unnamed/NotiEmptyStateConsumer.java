/*
 * Reacts to notification lists for NotiFragment by kind: kind 0 shows the empty-state layout when
 * the list is empty and hides it otherwise, and kind 1 hands the list to the fragment's list
 * adapter.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ResourceIds;
import app.paging.GenericListAdapter;
import app.noti.adapter.NotiFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotiEmptyStateConsumer<T> implements Consumer {
    public final int kind;
    public final Object target;

    public NotiEmptyStateConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        ViewGroup linearLayoutCompat;
        if (i != 0) {
            if (i == 1) {
                List list = (List) obj;
                GenericListAdapter genericListAdapter2 = ((NotiFragment) this.target).adapter;
                // With no adapter yet, the list is skipped without error.
                if (genericListAdapter2 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(list, "it");
                    genericListAdapter2.setItems(list);
                }
            } else {
                throw null;
            }
        } else if (((List) obj).isEmpty()) {
            linearLayoutCompat = (LinearLayoutCompat) ((NotiFragment) this.target).findCachedViewById(ResourceIds.fr_noti_empty_layout);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "fr_noti_empty_layout");
            linearLayoutCompat.setVisibility(0);
        } else {
            linearLayoutCompat = (LinearLayoutCompat) ((NotiFragment) this.target).findCachedViewById(ResourceIds.fr_noti_empty_layout);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "fr_noti_empty_layout");
            // INVISIBLE rather than GONE keeps the empty layout's space, so the views around it do
            // not shift when it hides.
            linearLayoutCompat.setVisibility(4);
        }
    }
}
