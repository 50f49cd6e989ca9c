package app.home;

import io.venti.push.PushData;

import a6.n.d.BackStackRecord;
import a6.n.d.FragmentManager;
import a6.n.d.FragmentTransaction;
import app.eldadex.ui.EldaDexDialog;
import c.b.x.Consumer;
import d6.r.c.Intrinsics;

/**
 * Shows an in-app push dialog for each push received.
 */
public final class EldaDexConsumer<T> implements Consumer {
    public final MainTabFragment fragment;

    public EldaDexConsumer(MainTabFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        PushData data = (PushData) o;
        FragmentManager fragmentManager = this.fragment.t();
        Intrinsics.b(fragmentManager, "childFragmentManager");
        Intrinsics.b(data, "it");
        EldaDexDialog dialog = EldaDexDialog.newInstance(data);
        // Only add the dialog when no fragment with this tag is present yet
        if ((fragmentManager.I("eldadex") != null ? 1 : 0) == 0) {
            FragmentTransaction transaction = new BackStackRecord(fragmentManager);
            transaction.g(0, dialog, "eldadex", 1);
            Intrinsics.b(transaction, "fragmentManager\n        \u2026      .add(fragment, tag)");
            transaction.f();
        }
    }
}
