/*
 * On each event, if the content is new, builds a CommunityChooserDialogFragment holding the
 * joined, recommended and currently selected communities from the content editor view model. It
 * connects the dialog's callbacks back to that view model and to the fragment's chooserClosed
 * subject. It then stores the dialog as the fragment's previewController and shows it. For content
 * that is not new, the event does nothing.
 */
package app.camera.editor;

import io.venti.presentation.editor.ContentEditorFragment;

import java.util.ArrayList;
import java.util.List;

public final class ContentEditorOpenConsumer implements io.reactivex.functions.Consumer<Object> {
    public final ContentEditorFragment fragment;

    public ContentEditorOpenConsumer(ContentEditorFragment contentEditorFragment) {
        this.fragment = contentEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Only new content opens the chooser; for existing content the event passes without
        // effect.
        if (this.fragment.getContentEditorViewModel().isNewContent) {
            ContentEditorFragment contentEditorFragment = this.fragment;
            CommunityChooserDialogFragment communityChooserDialogFragment = new CommunityChooserDialogFragment();
            List<CommunityChooserMeta> joinedItems = this.fragment.getContentEditorViewModel().getJoinedCommunityItems();
            // A null list becomes an empty one so that clear and addAll always get a list.
            if (joinedItems == null) {
                joinedItems = new ArrayList<>();
            }
            // Each list is cleared before filling, so the dialog holds only the current items.
            // submitItems is called after each of the three lists.
            communityChooserDialogFragment.joinedMetas.clear();
            communityChooserDialogFragment.joinedMetas.addAll(joinedItems);
            communityChooserDialogFragment.submitItems();
            List<CommunityChooserMeta> communityItems = this.fragment.getContentEditorViewModel().getCommunityItems();
            if (communityItems == null) {
                communityItems = new ArrayList<>();
            }
            communityChooserDialogFragment.recommendedMetas.clear();
            communityChooserDialogFragment.recommendedMetas.addAll(communityItems);
            communityChooserDialogFragment.submitItems();
            CommunityChooserMeta selectedItem = this.fragment.getContentEditorViewModel().getSelectedCommunityItem();
            communityChooserDialogFragment.nowMetas.clear();
            // With no selected community, nowMetas stays empty.
            if (selectedItem != null) {
                communityChooserDialogFragment.nowMetas.add(selectedItem);
            }
            communityChooserDialogFragment.submitItems();
            // Joining calls selectCommunity with the meta, and selecting calls loadCommunity with
            // its id, both through CommunityMetaCallback.
            communityChooserDialogFragment.onJoinCallback = new CommunityMetaCallback(0, this);
            communityChooserDialogFragment.onSelectCallback = new CommunityMetaCallback(1, this);
            // When the dialog stops, this pushes TRUE into the fragment's chooserClosed.
            final class ContentEditorSaveAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
                @Override
                public kotlin.Unit invoke() {
                    ContentEditorOpenConsumer.this.fragment.chooserClosed.onNext(Boolean.TRUE);
                    return kotlin.Unit.INSTANCE;
                }

                public ContentEditorSaveAction() {
                    super(0);
                }
            }
            communityChooserDialogFragment.onStopCallback = new ContentEditorSaveAction();
            // The dialog is stored on the fragment first and then read back from that field to be
            // shown.
            contentEditorFragment.previewController = communityChooserDialogFragment;
            ContentEditorFragment contentEditorFragment2 = this.fragment;
            androidx.fragment.app.DialogFragment previewController = contentEditorFragment2.previewController;
            if (previewController != null) {
                // The dialog is shown in the fragment's child fragment manager with no tag.
                previewController.show(contentEditorFragment2.getChildFragmentManager(), null);
            }
        }
    }
}
