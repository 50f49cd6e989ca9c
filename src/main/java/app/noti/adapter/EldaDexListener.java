/*
 * Acts as an RxJava Consumer that turns each PushData into a dialog and adds it through the
 * activity's support FragmentManager under the tag "eldadex". A new dialog is built for every
 * push. It is committed only when the manager finds no fragment with that tag, so a push that
 * arrives while one is present is dropped.
 */
package app.noti.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.eldadex.ui.EldaDexDialog;
import io.venti.presentation.noti.NotiActivity;
import io.venti.push.PushData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class EldaDexListener<T> implements Consumer<PushData> {
    public final NotiActivity activity;

    public EldaDexListener(NotiActivity notiActivity) {
        this.activity = notiActivity;
    }

    @Override
    public void accept(PushData pushData) {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // A null push fails this Kotlin check and throws before any dialog is built.
        Intrinsics.checkNotNullExpressionValue(pushData, "it");
        EldaDexDialog dialog = EldaDexDialog.newInstance(pushData);
        String tag = "eldadex";
        // Only one in-app push dialog is shown at a time
        if (fragmentManager.findFragmentByTag(tag) == null) {
            FragmentTransaction add = fragmentManager.beginTransaction().add(dialog, tag);
            Intrinsics.checkNotNullExpressionValue(add, "fragmentManager\n        \u2026      .add(fragment, tag)");
            add.commit();
        }
    }
}
