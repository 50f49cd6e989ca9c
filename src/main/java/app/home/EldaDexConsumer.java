/*
 * Shows a dialog built from each pushed data item in the main tab fragment's child fragment
 * manager. It uses the tag "eldadex", so this path adds no second dialog while a tagged one is
 * present.
 */
package app.home;

import io.venti.push.PushData;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.eldadex.ui.EldaDexDialog;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class EldaDexConsumer<T> implements Consumer {
    public final MainTabFragment fragment;

    public EldaDexConsumer(MainTabFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        PushData data = (PushData) o;
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        Intrinsics.checkExpressionValueIsNotNull(data, "it");
        // The dialog is built before the tag check. When a tagged fragment already exists, this
        // instance is dropped and this push's data is not shown.
        EldaDexDialog dialog = EldaDexDialog.newInstance(data);
        // Only add the dialog when no fragment with this tag is present yet
        if ((fragmentManager.findFragmentByTag("eldadex") != null ? 1 : 0) == 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialog, "eldadex");
            Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager\n        \u2026      .add(fragment, tag)");
            // commit schedules the add rather than running it at once. It throws if the manager
            // has already saved its state.
            transaction.commit();
        }
    }
}
