/*
 * Updates ReplyFragment from reply lists by kind: kind 0 switches between the reply list and the
 * empty message, and kind 1 gives the list to the reply adapter and redraws it.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.reply.ReplyAdapter;
import app.reply.ReplyFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyEmptyStateConsumer<T> implements Consumer {
    public final int kind;
    public final Object target;

    public ReplyEmptyStateConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        TextView textView;
        RecyclerView recyclerView;
        if (i != 0) {
            if (i == 1) {
                List list = (List) obj;
                ReplyAdapter replyAdapter = ((ReplyFragment) this.target).replyAdapter;
                if (replyAdapter != null) {
                    Intrinsics.checkExpressionValueIsNotNull(list, "it");
                    // The adapter takes the emitted list as its items directly and redraws every
                    // row; with no adapter the list is skipped.
                    replyAdapter.items = list;
                    replyAdapter.notifyDataSetChanged();
                }
            } else {
                throw null;
            }
        } else if (!((List) obj).isEmpty()) {
            recyclerView = (RecyclerView) ((ReplyFragment) this.target).findCachedViewById(ResourceIds.fr_reply_rv);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "fr_reply_rv");
            recyclerView.setVisibility(0);
            textView = (TextView) ((ReplyFragment) this.target).findCachedViewById(ResourceIds.fr_reply_empty_message);
            Intrinsics.checkExpressionValueIsNotNull(textView, "fr_reply_empty_message");
            textView.setVisibility(4);
        } else {
            recyclerView = (RecyclerView) ((ReplyFragment) this.target).findCachedViewById(ResourceIds.fr_reply_rv);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "fr_reply_rv");
            recyclerView.setVisibility(4);
            textView = (TextView) ((ReplyFragment) this.target).findCachedViewById(ResourceIds.fr_reply_empty_message);
            Intrinsics.checkExpressionValueIsNotNull(textView, "fr_reply_empty_message");
            textView.setVisibility(0);
        }
    }
}
