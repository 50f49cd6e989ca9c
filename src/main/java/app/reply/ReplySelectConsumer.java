/*
 * Handles the selection of a reply. It stores the adapter position of the row showing that reply
 * in the fragment's selectedIndex. It then makes the reply the mention target of the description
 * view and posts a ShowWriterTask to the writer view with the previous and the new mention. Rows
 * are matched by equality between the held reply item and the selected one, not by id.
 */
package app.reply;

import io.venti.presentation.reply.ReplyDescView;
import io.venti.presentation.reply.ReplyWriterView;

import java.util.List;
import java.util.ListIterator;

import app.ResourceIds;
import app.paging.EnumItemAdapter;
import app.paging.TypedItem;

public final class ReplySelectConsumer<T> implements io.reactivex.functions.Consumer {
    public final ReplyFragment fragment;

    public ReplySelectConsumer(ReplyFragment replyFragment) {
        this.fragment = replyFragment;
    }

    @Override
    public void accept(Object o) {
        ReplyItem replyItem = (ReplyItem) o;
        ReplyFragment replyFragment = this.fragment;
        // selectedIndex is reset first, so it stays -1 when there is no adapter, no item list or
        // no equal row.
        replyFragment.selectedIndex = -1;
        EnumItemAdapter enumItemAdapter = replyFragment.replyAdapter;
        if (enumItemAdapter != null) {
            List<TypedItem> items = enumItemAdapter.items;
            if (items != null) {
                // Searches from the end for the view item showing the selected reply
                TypedItem typedItem = null;
                ListIterator<TypedItem> previous = items.listIterator(items.size());
                while (previous.hasPrevious()) {
                    TypedItem t = previous.previous();
                    if (t instanceof ReplyParentViewItem) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((ReplyParentViewItem) t).replyParentItem, replyItem)) {
                            typedItem = t;
                            break;
                        }
                    } else if (t instanceof ReplyChildViewItem) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((ReplyChildViewItem) t).replyChildItem, replyItem)) {
                            typedItem = t;
                            break;
                        }
                    }
                }
                if (typedItem != null) {
                    EnumItemAdapter enumItemAdapter2 = this.fragment.replyAdapter;
                    if (enumItemAdapter2 != null) {
                        List<TypedItem> items2 = enumItemAdapter2.items;
                        if (items2 != null) {
                            // The position comes from indexOf on a fresh read of the adapter's
                            // items; for example, a match in the fourth row gives 3.
                            this.fragment.selectedIndex = items2.indexOf(typedItem);
                        }
                    }
                }
            }
        }
        ReplyDescView replyDescView = (ReplyDescView) this.fragment.findCachedViewById(ResourceIds.fr_reply_desc_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(replyItem, "replyItem");
        // The old mention is read before it is replaced, so the task receives both the old and the
        // new reply.
        ReplyItem previousItem = replyDescView.getMentionReply();
        replyDescView.setMentionReply(replyItem);
        ((ReplyWriterView) replyDescView.findCachedViewById(ResourceIds.layout_reply_writer))
                .post(new ShowWriterTask(replyDescView, previousItem, replyItem));
    }
}
