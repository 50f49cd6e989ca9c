/*
 * Updates a ContentListFragment, held in owner, from emitted lists, with the constructor's mode
 * choosing the behaviour. Mode 0 logs the list and hands it to the fragment's content adapter.
 * Mode 1 shows the empty-state label and sets one parent background for an empty list, and hides
 * the label and sets another background otherwise.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.ResourceIds;
import app.paging.GenericListAdapter;
import app.content.page.ContentListFragment;
import app.format.AppLogger;

import java.util.List;

public final class ContentListHandler<T> implements c.b.x.f {
    public final int mode;
    public final Object owner;

    @Override
    public final void f(Object obj) {
        // mode is fixed at construction and picks the branch on every call. Any value other than 0
        // or 1 throws a NullPointerException through throw null.
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                AppLogger.log("content list: " + list);
                GenericListAdapter genericListAdapter = ((ContentListFragment) this.owner).contentAdapter;
                // With no content adapter, the list is only logged.
                if (genericListAdapter != null) {
                    d6.r.c.g.b(list, "it");
                    genericListAdapter.setItems(list);
                    return;
                }
                return;
            case 1:
                if (((List) obj).isEmpty()) {
                    TextView textView = (TextView) ((ContentListFragment) this.owner).findCachedView(ResourceIds.fr_content_list_empty);
                    if (textView != null) {
                        // 0 is View.VISIBLE and the 4 below is View.INVISIBLE, so the hidden label
                        // still keeps its layout space.
                        textView.setVisibility(0);
                    }
                    ViewGroup group = (ConstraintLayout) ((ContentListFragment) this.owner).findCachedView(ResourceIds.fr_content_list_parent);
                    if (group != null) {
                        // Casting the long literal to int keeps its low 32 bits as the packed
                        // colour int, and empty and non-empty lists get different literals.
                        group.setBackgroundColor((int) 4294967295L);
                    }
                } else {
                    TextView textView = (TextView) ((ContentListFragment) this.owner).findCachedView(ResourceIds.fr_content_list_empty);
                    if (textView != null) {
                        textView.setVisibility(4);
                    }
                    ViewGroup group = (ConstraintLayout) ((ContentListFragment) this.owner).findCachedView(ResourceIds.fr_content_list_parent);
                    if (group != null) {
                        group.setBackgroundColor((int) 4294309365L);
                    }
                }
                return;
            default:
                throw null;
        }
    }

    public ContentListHandler(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
