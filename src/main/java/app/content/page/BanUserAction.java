/*
 * Menu action that opens a ban-user confirmation dialog for the content's author. It sets the
 * dialog's confirm callback to BanUserCallback, which performs the ban.
 */
package app.content.page;

import app.common.ui.BanUserDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BanUserAction extends Lambda implements Function0 {
    public final MoreMenuBuilder fragment;
    public final ContentInfo meta;

    public BanUserAction(MoreMenuBuilder fragment, ContentInfo meta) {
        super(0);
        this.fragment = fragment;
        this.meta = meta;
    }

    @Override
    public Object invoke() {
        BanUserDialogFragment dialog = BanUserDialogFragment.newInstance(meta.contentMeta.getNickname());
        // The callback holds this action, and reaches the view model back through its fragment
        // field.
        dialog.onConfirm = new BanUserCallback(this);
        FragmentManager manager = fragment.fragment.getChildFragmentManager();
        // The tag check keeps repeated taps from stacking a second dialog. When one is already
        // attached, the dialog built above is simply dropped.
        if (manager.findFragmentByTag("banuserdialog") == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(dialog, "banuserdialog");
            transaction.commit();
        }
        return Unit.INSTANCE;
    }
}
