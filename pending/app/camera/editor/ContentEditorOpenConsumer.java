package app.camera.editor;

import io.venti.presentation.editor.ContentEditorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Only for new content: opens the community chooser filled with joined, recommended and currently
 * selected communities.
 */
public final class ContentEditorOpenConsumer<T> implements c.b.x.f<Object> {
    public final ContentEditorFragment fragment;

    public ContentEditorOpenConsumer(ContentEditorFragment contentEditorFragment) {
        this.fragment = contentEditorFragment;
    }

    @Override
    public final void f(Object obj) {
        if (this.fragment.getContentEditorViewModel().isNewContent) {
            ContentEditorFragment contentEditorFragment = this.fragment;
            CommunityChooserDialogFragment communityChooserDialogFragment = new CommunityChooserDialogFragment();
            List<CommunityItem> joinedItems = this.fragment.getContentEditorViewModel().getJoinedCommunityItems();
            // A null list is shown as empty rather than skipping the section.
            if (joinedItems == null) {
                joinedItems = new ArrayList<>();
            }
            communityChooserDialogFragment.joinedMetas.clear();
            communityChooserDialogFragment.joinedMetas.addAll(joinedItems);
            // Each list is submitted right after being replaced, so the dialog always shows the
            // latest set.
            communityChooserDialogFragment.submitItems();
            List<CommunityItem> communityItems = this.fragment.getContentEditorViewModel().getCommunityItems();
            if (communityItems == null) {
                communityItems = new ArrayList<>();
            }
            communityChooserDialogFragment.recommendedMetas.clear();
            communityChooserDialogFragment.recommendedMetas.addAll(communityItems);
            communityChooserDialogFragment.submitItems();
            CommunityItem selectedItem = this.fragment.getContentEditorViewModel().getSelectedCommunityItem();
            communityChooserDialogFragment.nowMetas.clear();
            if (selectedItem != null) {
                communityChooserDialogFragment.nowMetas.add(selectedItem);
            }
            communityChooserDialogFragment.submitItems();
            communityChooserDialogFragment.onJoinCallback = new CommunityMetaCallback(0, this);
            communityChooserDialogFragment.onSelectCallback = new CommunityMetaCallback(1, this);
            final class ContentEditorSaveAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
                @Override
                public Object invoke() {
                    // Stopping the chooser signals the fragment that it was closed.
                    ContentEditorOpenConsumer.this.fragment.chooserClosed.e(Boolean.TRUE);
                    return d6.m.a;
                }

                public ContentEditorSaveAction() {
                    super(0);
                }
            }
            communityChooserDialogFragment.onStopCallback = new ContentEditorSaveAction();
            // Kept on the fragment so the shown dialog can be reached later; it is shown only if
            // still set.
            contentEditorFragment.previewController = communityChooserDialogFragment;
            ContentEditorFragment contentEditorFragment2 = this.fragment;
            a6.n.d.c_2 previewController = contentEditorFragment2.previewController;
            if (previewController != null) {
                previewController.R0(contentEditorFragment2.t(), null);
            }
        }
    }
}
