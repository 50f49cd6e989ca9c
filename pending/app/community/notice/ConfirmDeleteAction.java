package app.community.notice;

import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;
import io.venti.data.notice.NoticeMeta;

/**
 * Asks for confirmation before deleting; the delete itself runs only through the dialog's confirm
 * action.
 */
public final class ConfirmDeleteAction extends d6.r.c.h implements d6.r.b.a<d6.m> {

    public final CommunityNoticeFragment fragment;

    public final NoticeMeta noticeMeta;

    public ConfirmDeleteAction(CommunityNoticeFragment communityNoticeFragment, NoticeMeta noticeMeta) {
        super(0);
        this.fragment = communityNoticeFragment;
        this.noticeMeta = noticeMeta;
    }

    @Override
    public Object invoke() {
        ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.Companion;
        ConfirmAction confirmAction = ConfirmAction.CUSTOM;
        String title = this.fragment.F(io.venti.R.string.alert_delete_title);
        d6.r.c.g.b(title, "getString(R.string.alert_delete_title)");
        String description = this.fragment.F(io.venti.R.string.alert_delete_desc);
        d6.r.c.g.b(description, "getString(R.string.alert_delete_desc)");
        String confirm = this.fragment.F(io.venti.R.string.common_confirm);
        d6.r.c.g.b(confirm, "getString(R.string.common_confirm)");
        String cancel = this.fragment.F(io.venti.R.string.common_cancel);
        d6.r.c.g.b(cancel, "getString(R.string.common_cancel)");
        ConfirmDialogFragment create = companion.create(confirmAction, title, description, confirm, cancel);
        // Deletion runs only on confirm; cancelling just closes the dialog.
        create.onConfirm = new DeleteNoticeAction(this);
        // Shown with no tag, so repeated taps can stack several dialogs.
        create.R0(this.fragment.t(), (String) null);
        return d6.m.a;
    }
}
