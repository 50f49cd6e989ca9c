/*
 * Updates the writer's controls on each text change: the send button is fully opaque only when the
 * text is not blank and has no match of whitespaceRegex, half transparent otherwise, and the edit
 * field's text color is set to black.
 */
package app.reply;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import app.ResourceIds;
import io.venti.presentation.reply.ReplyWriterView;

public final class ReplyWriterTextWatcher implements TextWatcher {
  public final ReplyWriterView writerView;

  public ReplyWriterTextWatcher(final ReplyWriterView writerView) {
    this.writerView = writerView;
  }

  @Override public void beforeTextChanged(
      final CharSequence s, final int start, final int count, final int after) {
  }

  @Override public void onTextChanged(
      CharSequence s, final int start, final int before, final int count) {
    // A null s skips the alpha update, but the text color below is still set.
    if (s != null) {
      // Dim the send button while the text is blank.
      final float alpha = !new kotlin.text.Regex(writerView.whitespaceRegex)
          .containsMatchIn(s.toString()) && !kotlin.text.StringsKt.isBlank(s) ? 1f : 0.5f;
      final ImageView imageView = (ImageView) writerView.findCachedView(
          ResourceIds.layout_reply_writer_send);
      imageView.setAlpha(alpha);
    }
    ((EditText) writerView.findCachedView(ResourceIds.layout_reply_writer_edit))
        .setTextColor(Color.BLACK);
  }

  @Override public void afterTextChanged(Editable editable) {
  }
}
