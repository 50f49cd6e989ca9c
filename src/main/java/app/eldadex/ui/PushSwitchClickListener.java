/*
 * Click listener for one PushSettingItemView that turns a click into an emission on that view's
 * checkedPublishSubject, the stream the fragment throttles and passes to ToggleConsumer.
 */
package app.eldadex.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.ResourceIds;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.push.PushSettingItemView;

public final class PushSwitchClickListener implements View.OnClickListener {
    public final PushSettingItemView $view;

    @Override
    public final void onClick(View view) {
        PushSettingItemView pushSettingItemView = this.$view;
        PublishSubject<Boolean> checkedPublishSubject = pushSettingItemView.getCheckedPublishSubject();
        // The switch is looked up through the item view's own cache; a missing switch fails the
        // null check before anything is emitted.
        CompoundButton switchCompat = (SwitchCompat) pushSettingItemView.findCachedView(ResourceIds.layout_push_setting_switch);
        Intrinsics.checkExpressionValueIsNotNull(switchCompat, "layout_push_setting_switch");
        // Emits whatever isChecked returns at click time, so each click sends the switch's current
        // state rather than a toggle event.
        checkedPublishSubject.onNext(Boolean.valueOf(switchCompat.isChecked()));
    }

    public PushSwitchClickListener(PushSettingItemView pushSettingItemView) {
        this.$view = pushSettingItemView;
    }
}
