/*
 * Runs when the delete entry of a notice's options dialog is picked. It shows a confirmation
 * dialog with localized title, description, confirm and cancel texts, and only the confirm
 * callback leads to deletion. The fragment and the notice meta are kept so that the
 * DeleteNoticeAction it creates can reach them through this object.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;
import io.venti.data.notice.NoticeMeta;

public final class ConfirmDeleteAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final CommunityNoticeFragment fragment;

    public final NoticeMeta noticeMeta;

    public ConfirmDeleteAction(CommunityNoticeFragment communityNoticeFragment, NoticeMeta noticeMeta) {
        super(0);
        this.fragment = communityNoticeFragment;
        this.noticeMeta = noticeMeta;
    }

    @Override
    public kotlin.Unit invoke() {
        ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.companion;
        ConfirmAction confirmAction = ConfirmAction.CUSTOM;
        String title = this.fragment.getString(io.venti.R.string.alert_delete_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.alert_delete_title)");
        String description = this.fragment.getString(io.venti.R.string.alert_delete_desc);
        Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.alert_delete_desc)");
        String confirm = this.fragment.getString(io.venti.R.string.common_confirm);
        Intrinsics.checkExpressionValueIsNotNull(confirm, "getString(R.string.common_confirm)");
        String cancel = this.fragment.getString(io.venti.R.string.common_cancel);
        Intrinsics.checkExpressionValueIsNotNull(cancel, "getString(R.string.common_cancel)");
        ConfirmDialogFragment create = companion.newInstance(confirmAction, title, description, confirm, cancel);
        // Deletion is wired only to onConfirm; this action sets no other callback.
        create.onConfirm = new DeleteNoticeAction(this);
        // Shown with the fragment's child fragment manager and no tag.
        create.show(this.fragment.getChildFragmentManager(), (String) null);
        return kotlin.Unit.INSTANCE;
    }
}
