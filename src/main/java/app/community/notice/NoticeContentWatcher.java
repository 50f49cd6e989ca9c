/*
 * Tracks whether the notice text being edited differs from the saved notice and shows that on the
 * editor title bar. On every text change it compares the new text with the content of the notice
 * under edit. It then stores the result in the fragment's isEditing flag and recolors the title
 * bar's right text.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import app.ResourceIds;

import io.venti.data.notice.NoticeMeta;
import io.venti.presentation.common.widget.TitleBar;

public final class NoticeContentWatcher implements TextWatcher {
    public final NoticeEditorFragment fragment;

    public NoticeContentWatcher(NoticeEditorFragment noticeEditorFragment) {
        this.fragment = noticeEditorFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or blank text counts as unchanged. Non-blank text counts as changed when it differs
        // from the saved content, so with no saved notice any non-blank text is a change.
        boolean unchanged = true;
        if (!(s == null || kotlin.text.StringsKt.isBlank(s))) {
            NoticeMeta editNoticeMeta = NoticeEditorFragment.fetchEditNoticeMeta(this.fragment);
            if (!Intrinsics.areEqual(editNoticeMeta != null ? editNoticeMeta.getNoticeContent() : null, s.toString())) {
                unchanged = false;
            }
        }
        this.fragment.isEditing = !unchanged;
        // opaque black once the text differs from the saved notice, translucent black otherwise
        if (!unchanged) {
            ((TitleBar) this.fragment.findViewCached(ResourceIds.fr_notice_editor_titlebar)).setRightTextColor(0xFF000000);
        } else {
            ((TitleBar) this.fragment.findViewCached(ResourceIds.fr_notice_editor_titlebar)).setRightTextColor(0x4D000000);
        }
    }
}
