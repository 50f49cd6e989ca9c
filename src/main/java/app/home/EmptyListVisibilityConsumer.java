/*
 * Toggles the settings screen's open-community prompt from each emitted list. The prompt shows
 * only when the list is empty.
 */
package app.home;

import android.view.View;

import io.venti.presentation.main.SettingItemView;

import app.ResourceIds;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmptyListVisibilityConsumer<T> implements Consumer {
    public final SettingFragment fragment;

    public EmptyListVisibilityConsumer(SettingFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        List it = (List) o;
        SettingItemView itemView = (SettingItemView) this.fragment.findCachedView(ResourceIds.fr_setting_ask_open_community);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "fr_setting_ask_open_community");
        // GONE rather than INVISIBLE, so a hidden prompt takes no layout space. For example, a
        // one-item list hides it and an empty list shows it.
        int visibility = it.isEmpty() ? View.VISIBLE : View.GONE;
        itemView.setVisibility(visibility);
    }
}
