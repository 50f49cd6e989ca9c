package app.content.page;

import app.common.ui.BanUserDialogFragment;
import a6.n.d.BackStackRecord;
import a6.n.d.FragmentManager;
import a6.n.d.FragmentTransaction;
import d6.Unit;
import d6.r.b.Function0;
import d6.r.c.Lambda;

public final class BanUserAction extends Lambda implements Function0<Unit> {
    public final MoreMenuBuilder fragment;
    public final ContentInfo meta;

    public BanUserAction(MoreMenuBuilder fragment, ContentInfo meta) {
        super(0);
        this.fragment = fragment;
        this.meta = meta;
    }

    /**
     * Shows the ban confirmation dialog unless one tagged "banuserdialog" is attached; confirming
     * runs BanUserCallback.
     */
    @Override
    public Object invoke() {
        // contentMeta is dereferenced without a null check.
        BanUserDialogFragment dialog = BanUserDialogFragment.newInstance(meta.contentMeta.getNickname());
        dialog.onConfirm = new BanUserCallback(this);
        FragmentManager manager = fragment.fragment.getChildFragmentManager();
        if (manager.findFragmentByTag("banuserdialog") == null) {
            FragmentTransaction transaction = new BackStackRecord(manager);
            transaction.doAddOp(0, dialog, "banuserdialog", 1);
            transaction.f();
        }
        return Unit.INSTANCE;
    }
}
