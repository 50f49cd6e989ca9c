/*
 * Three-argument callback that takes a flag, a count and a text and refreshes the content editor.
 * It chooses the upload button's background, shows the count against the writer's maximum length
 * in the counter view, and passes the text to messageLiveData's o.
 */
package app.camera.editor;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.ResourceIds;
import io.venti.R;
import io.venti.presentation.editor.ContentEditorFragment;
import io.venti.presentation.editor.ContentEditorWriter;

public final class ContentEditorStateUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Boolean, Integer, String, kotlin.Unit> {
    public final ContentEditorFragment fragment;

    public ContentEditorStateUpdater(ContentEditorFragment contentEditorFragment) {
        super(3);
        this.fragment = contentEditorFragment;
    }

    @Override
    public kotlin.Unit invoke(Boolean bool, Integer num, String str) {
        // Unboxing throws a NullPointerException on a null flag, and intValue does the same on a
        // null count.
        boolean booleanValue = (Boolean) bool;
        int intValue = ((Number) num).intValue();
        String str2 = (String) str;
        if (str2 == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "text");
            throw null;
        }
        // The upload button is only active once a community has been selected.
        boolean z = this.fragment.getContentEditorViewModel().selectedCommunityLiveData.getValue() != null;
        TextView button = (TextView) this.fragment.findCachedView(ResourceIds.fr_content_editor_upload);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "fr_content_editor_upload");
        // The active drawable needs both a true flag and a selected community; true with no
        // community, or false with one, gives the inactive drawable.
        button.setBackground((!booleanValue || !z) ? this.fragment.requireContext().getDrawable(R.drawable.shape_content_editor_upload_inactive) : this.fragment.requireContext().getDrawable(R.drawable.shape_content_editor_upload_active));
        SpannableString spannableString = new SpannableString(String.valueOf(intValue));
        // The color long is cast to int, keeping its low 32 bits. The span covers every digit of
        // the count, for example both chars of "12".
        spannableString.setSpan(new ForegroundColorSpan((int) 4278979596L), 0, String.valueOf(intValue).length(), 0);
        TextView textView = (TextView) this.fragment.findCachedView(ResourceIds.fr_content_editor_text_length);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "fr_content_editor_text_length");
        // setText sets only the colored count, and the appended "/max" keeps the view's own color.
        // A count of 12 with a maximum of 300 would show "12/300".
        textView.setText(spannableString);
        ((TextView) this.fragment.findCachedView(ResourceIds.fr_content_editor_text_length))
                .append("/" + ((ContentEditorWriter) this.fragment.findCachedView(ResourceIds.fr_content_editor_writer)).getMAX_LENGTH());
        this.fragment.getContentEditorViewModel().messageLiveData.o(str2);
        return kotlin.Unit.INSTANCE;
    }
}
