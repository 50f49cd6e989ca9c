/*
 * Scrolls the fragment's reply RecyclerView to the row that shows a given reply id. The position
 * is found by walking the adapter's items, matching parent and child reply view items by id. Every
 * row is counted, so the index lines up with adapter positions.
 */
package app.reply;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import app.ResourceIds;
import app.paging.EnumItemAdapter;
import app.paging.TypedItem;

public final class ReplyScrollConsumer<T> implements io.reactivex.functions.Consumer {
    public final ReplyFragment fragment;

    public ReplyScrollConsumer(ReplyFragment replyFragment) {
        this.fragment = replyFragment;
    }

    @Override
    public void accept(Object o) {
        Long replyId = (Long) o;
        EnumItemAdapter enumItemAdapter = this.fragment.replyAdapter;
        Number number = null;
        List<TypedItem> items = enumItemAdapter != null ? enumItemAdapter.items : null;
        if (items != null) {
            Iterator<TypedItem> it = items.iterator();
            int index = 0;
            // If the items run out without a match, index is set to -1. A null replyId matches
            // nothing and ends the same way.
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                TypedItem t = it.next();
                boolean matches;
                if (t instanceof ReplyParentViewItem) {
                    long id = ((ReplyParentViewItem) t).replyParentItem.getId();
                    matches = replyId != null && replyId.longValue() == id;
                } else if (t instanceof ReplyChildViewItem) {
                    long id = ((ReplyChildViewItem) t).replyChildItem.getId();
                    matches = replyId != null && replyId.longValue() == id;
                } else {
                    matches = false;
                }
                if (matches) {
                    break;
                }
                index++;
            }
            number = Integer.valueOf(index);
        }
        // number stays null only when there is no adapter or no item list, and then no scroll is
        // done.
        if (number != null) {
            ((RecyclerView) this.fragment.findCachedViewById(ResourceIds.fr_reply_rv)).scrollToPosition(number.intValue());
        }
    }
}
