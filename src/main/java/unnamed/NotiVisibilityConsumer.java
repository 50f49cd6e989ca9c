/*
 * Applies Boolean states to the NotiFragment's cached views. Kind 0 copies the value onto the
 * refreshing flag of the fr_noti_refresh SwipeRefreshLayout. Kind 1 hides the fr_noti_login text
 * when the value is true, and otherwise shows both fr_noti_empty_layout and the login text. Other
 * kinds throw. Views are looked up through _$_findCachedViewById on each call and checked for null
 * before use.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ResourceIds;
import app.noti.adapter.NotiFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

// Notification screen state; kind 0 drives the refresh spinner, kind 1 the login prompt.
public final class NotiVisibilityConsumer<T> implements Consumer {
    public final int kind;
    public final Object fragment;

    public NotiVisibilityConsumer(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Boolean refreshing = (Boolean) obj;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((NotiFragment) this.fragment)._$_findCachedViewById(ResourceIds.fr_noti_refresh);
            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "fr_noti_refresh");
            Intrinsics.checkExpressionValueIsNotNull(refreshing, "it");
            swipeRefreshLayout.setRefreshing(refreshing.booleanValue());
        } else if (i == 1) {
            Boolean bool = (Boolean) obj;
            Intrinsics.checkExpressionValueIsNotNull(bool, "it");
            // Visibility 8 is View.GONE and 0 is View.VISIBLE. The true branch only hides the
            // login text and leaves fr_noti_empty_layout as it was, so an empty layout shown by an
            // earlier false stays visible.
            if (bool.booleanValue()) {
                TextView textView = (TextView) ((NotiFragment) this.fragment)._$_findCachedViewById(ResourceIds.fr_noti_login);
                Intrinsics.checkExpressionValueIsNotNull(textView, "fr_noti_login");
                textView.setVisibility(8);
                return;
            }
            ViewGroup emptyLayout = (LinearLayoutCompat) ((NotiFragment) this.fragment)._$_findCachedViewById(ResourceIds.fr_noti_empty_layout);
            Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "fr_noti_empty_layout");
            emptyLayout.setVisibility(0);
            TextView textView2 = (TextView) ((NotiFragment) this.fragment)._$_findCachedViewById(ResourceIds.fr_noti_login);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "fr_noti_login");
            textView2.setVisibility(0);
        } else {
            throw null;
        }
    }
}
