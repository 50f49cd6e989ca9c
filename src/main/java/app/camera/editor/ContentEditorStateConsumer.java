/*
 * Applies each CommunityChooserState to the fragment's community chooser dialog. The dialog is
 * created the first time and stored back in previewController so later states reuse it. The joined
 * and unjoined lists replace the dialog's joined and recommended lists only when present, so a
 * null list keeps the earlier contents. The current-community list is rebuilt on every state. Each
 * state also installs new join, select and stop callbacks bound to this consumer and state.
 */
package app.camera.editor;

import io.venti.presentation.editor.ContentEditorFragment;

import java.util.List;

public final class ContentEditorStateConsumer implements io.reactivex.functions.Consumer<CommunityChooserState> {
    public final ContentEditorFragment fragment;

    public ContentEditorStateConsumer(ContentEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CommunityChooserState state) {
        CommunityChooserState chooserState = state;
        ContentEditorFragment contentEditorFragment = this.fragment;
        CommunityChooserDialogFragment communityChooserDialogFragment = contentEditorFragment.previewController;
        if (communityChooserDialogFragment == null) {
            communityChooserDialogFragment = new CommunityChooserDialogFragment();
        }
        List<CommunityChooserMeta> joined = chooserState.joinedChoosers;
        if (joined != null) {
            List<CommunityChooserMeta> joinedMetas = communityChooserDialogFragment.joinedMetas;
            // Clearing and then adding replaces the contents in place, keeping the dialog's own
            // list object.
            joinedMetas.clear();
            joinedMetas.addAll(joined);
            communityChooserDialogFragment.submitItems();
        }
        List<CommunityChooserMeta> unjoined = chooserState.unjoinedChoosers;
        if (unjoined != null) {
            List<CommunityChooserMeta> recommendedMetas = communityChooserDialogFragment.recommendedMetas;
            recommendedMetas.clear();
            recommendedMetas.addAll(unjoined);
            communityChooserDialogFragment.submitItems();
        }
        CommunityChooserMeta launchCommunity = chooserState.launchCommunity;
        List<CommunityChooserMeta> nowMetas = communityChooserDialogFragment.nowMetas;
        // This list is cleared on every state, so a null launchCommunity leaves it empty rather
        // than keeping an old entry.
        nowMetas.clear();
        if (launchCommunity != null) {
            nowMetas.add(launchCommunity);
        }
        // submitItems can run up to three times per state: after each list that is present and
        // once more here.
        communityChooserDialogFragment.submitItems();
        communityChooserDialogFragment.onJoinCallback = new CommunityMetaSaver(this, chooserState);
        communityChooserDialogFragment.onSelectCallback = new CommunityMetaConsumer(this, chooserState);
        communityChooserDialogFragment.onStopCallback = new DoneEnabledAction(this, chooserState);
        contentEditorFragment.previewController = communityChooserDialogFragment;
    }
}
