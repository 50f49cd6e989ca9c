/*
 * Rebuilds the community options menu each time community view metadata arrives. The fragment's
 * tabFragments list is cleared and then given exactly one CommonDialogItem: edit for a leader,
 * leave for a joined member, share otherwise.
 */
package app.community.ui;

import app.common.ui.CommonDialogItem;

import app.community.MemberRole;

import io.reactivex.functions.Consumer;

import io.venti.R;

import io.venti.presentation.editor.CommunityEditorActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.CommunityActionCallback;

public final class CommunityMenuObserver<T> implements Consumer<CommunityViewMeta> {
    public final CommunityFragment fragment;

    public CommunityMenuObserver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final CommunityViewMeta it) {
        // Clearing first keeps one item per emission; without it, repeated emissions would append
        // duplicate entries.
        this.fragment.tabFragments.clear();
        // Leadership is tested before membership, so a leader who has also joined gets edit rather
        // than leave.
        if (it.getCommunityMeta().getCommunityAuthorityLevel() == MemberRole.LEADER.value) {
            ArrayList<CommonDialogItem> items = this.fragment.tabFragments;
            String string = this.fragment.getString(R.string.community_edit);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.community_edit)");
            items.add(new CommonDialogItem(string, false, () -> {
                // Opens the editor with this fragment as the result target, the current community
                // meta and request code 1000.
                CommunityEditorActivity.Companion.startForResult(this.fragment, false, it.getCommunityMeta(), 1000);
                return Unit.INSTANCE;
            }));
        } else if (it.getCommunityMeta().getJoined()) {
            ArrayList<CommonDialogItem> items = this.fragment.tabFragments;
            String string2 = this.fragment.getString(R.string.community_leave);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.community_leave)");
            // The callback receives selector 0 here and 1 in the share branch, together with this
            // observer.
            items.add(new CommonDialogItem(string2, false, new CommunityActionCallback(0, this)));
        } else {
            ArrayList<CommonDialogItem> items = this.fragment.tabFragments;
            String string3 = this.fragment.getString(R.string.community_share);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.community_share)");
            items.add(new CommonDialogItem(string3, false, new CommunityActionCallback(1, this)));
        }
    }
}
