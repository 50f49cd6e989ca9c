/*
 * Inflates the community tab layout into itself, sends clicks of its click area through
 * DrawerItemClickListener, and shows or hides the new badge. Child views are found by id once and
 * then served from a map built on first use.
 */
package app.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import io.reactivex.subjects.PublishSubject;
import io.venti.R;

/**
 * Custom view of one community tab: its name, a new-item badge and a click area that sends the
 * tab's index on the click stream.
 */
public final class CommunityTabItemView extends FrameLayout {
    /**
     * A PublishSubject, so a subscriber sees only clicks made after it subscribed.
     */
    public final PublishSubject<Integer> clickEvent = PublishSubject.create();
    public int currentIndex;
    public HashMap<Integer, View> viewCache;

    public CommunityTabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // defaultsMask replaces arguments: bit 2 sets attrs to null and bit 4 sets defStyleAttr to
        // 0, e.g. mask 6 gives super(context, null, 0).
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_community_tab, this, true);
        getCachedView(R.id.layout_community_tab_click_area).setOnClickListener(new DrawerItemClickListener(this));
    }

    public final View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // A null result is cached like a view, and since get also returns null for it, an id
        // missing from the layout is searched again on every call.
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final View findCachedViewById(int id) {
        return getCachedView(id);
    }

    public final PublishSubject<Integer> getClickEvent() {
        return this.clickEvent;
    }

    public final void showNewBadge() {
        getCachedView(R.id.layout_community_tab_new).setVisibility(View.VISIBLE);
    }

    public final void hideNewBadge() {
        getCachedView(R.id.layout_community_tab_new).setVisibility(View.GONE);
    }
}
