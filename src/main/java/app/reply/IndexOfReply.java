/*
 * Maps a reply to the position of its row in the fragment's reply adapter, for use in an RxJava
 * chain. Parent and child reply view items are matched by id. The result is boxed as an Integer,
 * and it is -1 when there is no adapter, no item list or no match.
 */
package app.reply;

import java.util.List;

import app.paging.EnumItemAdapter;
import app.paging.TypedItem;

public final class IndexOfReply<T, R> implements io.reactivex.functions.Function<T, R> {
    public final ReplyFragment owner;

    public IndexOfReply(ReplyFragment replyFragment) {
        this.owner = replyFragment;
    }

    @Override
    public Object apply(Object o) {
        ReplyItem replyItem = (ReplyItem) o;
        if (replyItem == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "replyItem");
            throw null;
        }
        EnumItemAdapter enumItemAdapter = this.owner.replyAdapter;
        int index = -1;
        if (enumItemAdapter != null) {
            List<TypedItem> items = enumItemAdapter.items;
            if (items != null) {
                int position = 0;
                for (TypedItem typedItem : items) {
                    boolean matches;
                    // Rows of any other type never match but still advance position, so the index
                    // counts every adapter row. Example: rows [header, parent 7, child 9] and
                    // reply id 9 give 2.
                    if (typedItem instanceof ReplyParentViewItem) {
                        matches = ((ReplyParentViewItem) typedItem).replyParentItem.getId() == replyItem.getId();
                    } else {
                        matches = typedItem instanceof ReplyChildViewItem
                                && ((ReplyChildViewItem) typedItem).replyChildItem.getId() == replyItem.getId();
                    }
                    if (matches) {
                        index = position;
                        break;
                    }
                    position++;
                }
            }
        }
        return Integer.valueOf(index);
    }
}
