/*
 * Handles the send button. A valid reply is handed to the writer's sendReply callback, if one is
 * set, and the input is cleared. Otherwise nothing is sent and the input is rewritten in place:
 * matches of repeatedWhitespaceRegex become a single space, matches of blockedCharsRegex are
 * removed, the result is cut to 120 characters and the cursor moves to its end.
 */
package app.reply;

import android.view.View;
import android.widget.EditText;

import app.ResourceIds;
import io.venti.presentation.reply.ReplyWriterView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplySendClickListener implements View.OnClickListener {
  public final ReplyWriterView writerView;

  public ReplySendClickListener(final ReplyWriterView writerView) {
    this.writerView = writerView;
  }

  @Override public final void onClick(final View view) {
    // The input field is cleared after this branch even when sendReply is null.
    if (ReplyWriterView.isValidReply(this.writerView)) {
      final Function1<String, Unit> sendReply = writerView.getSendReply();
      if (sendReply != null) {
        sendReply.invoke(ReplyWriterView.readReplyMessage(this.writerView));
      }
      ((EditText) this.writerView.findCachedView(ResourceIds.layout_reply_writer_edit)).setText("");
    } else {
      // Clean up the input instead of sending it, and cap it at 120 characters.
      final EditText editText =
          (EditText) this.writerView.findCachedView(ResourceIds.layout_reply_writer_edit);
      final String input = editText.getText().toString();
      // Collapsing runs before removal, so removing blocked characters can leave spaces next to
      // each other.
      final String top = new kotlin.text.Regex(this.writerView.repeatedWhitespaceRegex).replace(input, " ");
      final String bottom = new kotlin.text.Regex(this.writerView.blockedCharsRegex).replace(top, "");
      final int length = bottom.length();
      // min guards short input: 80 characters stay as they are, 150 are cut to the first 120.
      String trimmed = bottom.substring(0, Math.min(120, length));
      ((EditText) this.writerView.findCachedView(ResourceIds.layout_reply_writer_edit)).setText(trimmed);
      ((EditText) this.writerView.findCachedView(ResourceIds.layout_reply_writer_edit))
          .setSelection(trimmed.length());
    }
  }
}
