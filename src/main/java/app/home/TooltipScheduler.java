/*
 * On each Boolean emission, posts a TooltipPopupRunnable to the bottom bar's view returned by
 * getMyLayout. The popup is then built later from that view's message queue, and the Boolean's
 * value is not read.
 */
package app.home;

import io.venti.presentation.main.MainTabBottomView;

import app.ResourceIds;
import io.reactivex.functions.Consumer;

public final class TooltipScheduler<T> implements Consumer {
    public final MainTabFragment fragment;

    public TooltipScheduler(MainTabFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object value) {
        Boolean shown = (Boolean) value;
        ((MainTabBottomView) this.fragment.findCachedView(ResourceIds.fr_main_tab_bottom)).getMyLayout().post(new TooltipPopupRunnable(this));
    }
}
