/*
 * On each chosen community, sets the upload button's background from whether the writer holds
 * non-blank text.
 */
package io.venti.presentation.editor;

import android.widget.TextView;

import app.ResourceIds;

import io.reactivex.functions.Consumer;
import io.venti.R;
import io.venti.data.community.CommunityMeta;

/**
 * Once a community is chosen, the upload button turns active when the text is already written (the
 * writer's text listener does the same from the other side).
 */
public final class SelectedCommunityConsumer implements Consumer<CommunityMeta> {
    public final ContentEditorFragment fragment;

    public SelectedCommunityConsumer(ContentEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CommunityMeta community) {
        ContentEditorWriter writer = (ContentEditorWriter) fragment.findCachedView(ResourceIds.fr_content_editor_writer);
        // trim() makes whitespace-only text count as not written, so "  " gives the inactive
        // shape; a writer that isn't found counts as not written too.
        boolean written = writer != null && !String.valueOf(writer.getText()).trim().isEmpty();
        TextView button = (TextView) fragment.findCachedView(ResourceIds.fr_content_editor_upload);
        // Only the background drawable changes; the button's state and click handling are left as
        // they are.
        button.setBackground(fragment.requireContext().getDrawable(written
                ? R.drawable.shape_content_editor_upload_active : R.drawable.shape_content_editor_upload_inactive));
    }
}
