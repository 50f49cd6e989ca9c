/*
 * Forwards a bottom bar click to the view's clickBottomItem callback: kind 0 sends HOME, kind 1
 * WRITE and kind 2 MY.
 */
package unnamed;

import android.view.View;

import io.venti.presentation.main.MainTabBottomView;

// Forwards a bottom tab click; kind selects the tab.
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public TabClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Kinds above 2 throw a NullPointerException.
                    throw null;
                }
                // The callback is read at click time, so it can be set or replaced after the
                // listener is attached; when it is null the click is dropped.
                kotlin.jvm.functions.Function1<MainTabBottomView.Tab, kotlin.Unit> clickBottomItem = ((MainTabBottomView) this.owner).getClickBottomItem();
                if (clickBottomItem != null) {
                    clickBottomItem.invoke(MainTabBottomView.Tab.MY);
                }
                return;
            }
            kotlin.jvm.functions.Function1<MainTabBottomView.Tab, kotlin.Unit> clickBottomItem2 = ((MainTabBottomView) this.owner).getClickBottomItem();
            if (clickBottomItem2 != null) {
                clickBottomItem2.invoke(MainTabBottomView.Tab.WRITE);
            }
            return;
        }
        kotlin.jvm.functions.Function1<MainTabBottomView.Tab, kotlin.Unit> clickBottomItem3 = ((MainTabBottomView) this.owner).getClickBottomItem();
        if (clickBottomItem3 != null) {
            clickBottomItem3.invoke(MainTabBottomView.Tab.HOME);
        }
    }
}
