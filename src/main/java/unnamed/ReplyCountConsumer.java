/*
 * Consumer of integers for a ReplyFragment. With $id 0 the value is an adapter position, and that
 * reply row is refreshed. With $id 1 the value is the reply count, and it is written into the
 * title bar. Any other $id throws a NullPointerException.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.format.SpannedFormatter;
import app.reply.ReplyFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.venti.R;
import io.venti.presentation.common.widget.TitleBar;

public final class ReplyCountConsumer<T> implements Consumer {
    public final int $id;
    public final Object target;

    public ReplyCountConsumer(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i != 0) {
            if (i == 1) {
                Integer num = (Integer) obj;
                SpannableString spannableString = new SpannableString(String.valueOf(num.intValue()));
                // Only the digits get the color from 4278228448L, so the rest of the title keeps
                // its own styling.
                spannableString.setSpan(new ForegroundColorSpan((int) 4278228448L), 0, String.valueOf(num.intValue()).length(), 0);
                TextView title = ((TitleBar) ((ReplyFragment) this.target).findCachedViewById(ResourceIds.fr_reply_titlebar)).getTitle();
                String string = ((ReplyFragment) this.target).requireContext().getString(R.string.comment_title);
                Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getString(R.string.comment_title)");
                // The title resource uses %@, swapped to %s so SpannedFormatter can insert the
                // colored count with its span kept. For a count of 5, the digit 5 fills the
                // placeholder.
                title.setText(SpannedFormatter.format(StringsKt.replace(string, "%@", "%s", false), spannableString));
                return;
            }
            throw null;
        } else {
            Integer num2 = (Integer) obj;
            RecyclerView.Adapter replyAdapter = ((ReplyFragment) this.target).replyAdapter;
            // A null adapter skips the refresh, so positions that arrive before the adapter exists
            // are dropped.
            if (replyAdapter != null) {
                Intrinsics.checkExpressionValueIsNotNull(num2, "position");
                replyAdapter.notifyItemChanged(num2.intValue());
            }
        }
    }
}
