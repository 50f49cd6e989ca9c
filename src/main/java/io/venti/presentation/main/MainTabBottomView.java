/*
 * Bottom tab bar view: the constructor inflates its layout into itself and gives each of three
 * click areas a TabClickListener, built from a distinct index (0, 1, 2) and this view. A callback
 * taking a Tab can be stored in clickBottomItem and read back through its getter; it stays null
 * until the setter is called. Child views are found through findCachedView, which fills viewCache
 * lazily, so resetIcons and getMyLayout reuse the same lookups.
 */
package io.venti.presentation.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ResourceIds;

import io.venti.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.TabClickListener;

public final class MainTabBottomView extends FrameLayout {
    public Function1<? super Tab, Unit> clickBottomItem;
    public HashMap viewCache;

    public MainTabBottomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflation into this view must come before the lookups below, because findViewById only
        // finds children once they are attached.
        LayoutInflater.from(context).inflate(R.layout.layout_main_bottom, this, true);
        this.findCachedView(ResourceIds.main_bottom_home_click).setOnClickListener(new TabClickListener(0, this));
        this.findCachedView(ResourceIds.main_bottom_write_click).setOnClickListener(new TabClickListener(1, this));
        this.findCachedView(ResourceIds.main_bottom_my_click).setOnClickListener(new TabClickListener(2, this));
    }

    /**
     * Sets the home and my icons back to fixed drawables; the write icon is left as it is.
     */
    public final void resetIcons() {
        ((ImageView) this.findCachedView(ResourceIds.main_bottom_home)).setImageDrawable(this.getContext().getDrawable(2131230966));
        ((ImageView) this.findCachedView(ResourceIds.main_bottom_my)).setImageDrawable(this.getContext().getDrawable(2131230985));
    }

    public final Function1<Tab, Unit> getClickBottomItem() {
        // Unchecked cast from the wildcard field type; returns null if no callback was set.
        return (Function1<Tab, Unit>) this.clickBottomItem;
    }

    public final ImageView getMyLayout() {
        return (ImageView) this.findCachedView(ResourceIds.main_bottom_my);
    }

    public final void setClickBottomItem(Function1<? super Tab, Unit> lVar) {
        this.clickBottomItem = lVar;
    }

    // Looks up child views by id once and caches them.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Integer ids are boxed as keys; an id that is not found stores null, so a later call for
        // it searches again.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public enum Tab {
        HOME,
        WRITE,
        MY
    }
}
