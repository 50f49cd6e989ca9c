/*
 * Settings row with a title, a description and a switch, filled from the PushSettingItemView
 * styleable attributes during construction. A PushSwitchClickListener given this view is set on
 * the switch, and checkedPublishSubject exposes a Boolean stream; this class itself never emits to
 * it. getCurrentSwitchValue and setSwitch read and write the switch state directly, both through
 * the cached view lookup.
 */
package io.venti.presentation.push;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.resources.Styleable;
import app.eldadex.ui.PushSwitchClickListener;

import io.reactivex.subjects.PublishSubject;

import io.venti.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PushSettingItemView extends ConstraintLayout {
    /**
     * Final and created once per view, so every subscriber gets the same stream for the view's
     * lifetime; as a PublishSubject it replays nothing to late subscribers.
     */
    public final PublishSubject<Boolean> checkedPublishSubject = k3.d.b.a.a.e("PublishSubject.create()");
    public HashMap viewCache;

    public PushSettingItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_push_setting_item, this, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.PushSettingItemView, 0, 0);
        Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "context.obtainStyledAttr\u2026temView, defStyleAttr, 0)");
        TextView textView = (TextView) findCachedView(ResourceIds.layout_push_setting_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "layout_push_setting_title");
        // Index 1 is the title and index 0 the description; a missing attribute gives null text,
        // which leaves that label empty.
        textView.setText(obtainStyledAttributes.getText(1));
        TextView textView2 = (TextView) findCachedView(ResourceIds.layout_push_setting_desc);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "layout_push_setting_desc");
        textView2.setText(obtainStyledAttributes.getText(0));
        ((SwitchCompat) findCachedView(ResourceIds.layout_push_setting_switch)).setOnClickListener(new PushSwitchClickListener(this));
        // Recycled only after both texts have been read from the array.
        obtainStyledAttributes.recycle();
    }

    public final PublishSubject<Boolean> getCheckedPublishSubject() {
        return this.checkedPublishSubject;
    }

    public final boolean getCurrentSwitchValue() {
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(ResourceIds.layout_push_setting_switch);
        Intrinsics.checkExpressionValueIsNotNull(switchCompat, "layout_push_setting_switch");
        // Reports the live checked state of the switch, including changes from taps and from
        // setSwitch.
        return switchCompat.isChecked();
    }

    public final void setSwitch(boolean z) {
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(ResourceIds.layout_push_setting_switch);
        Intrinsics.checkExpressionValueIsNotNull(switchCompat, "layout_push_setting_switch");
        // setChecked updates the state without calling the click listener attached in the
        // constructor.
        switchCompat.setChecked(z);
    }

    // Looks up child views by id once and caches them.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Integer ids are boxed as keys; an id that is not found caches null and triggers a fresh
        // search next time.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
