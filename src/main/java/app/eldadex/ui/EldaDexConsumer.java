package app.eldadex.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.push.PushSettingActivity;
import io.venti.push.PushData;

/**
 * Shows each incoming push as an in-app dialog on the activity's fragment manager, at most one
 * dialog at a time.
 */
public final class EldaDexConsumer<T> implements Consumer<PushData> {
    public final PushSettingActivity $activity;

    @Override // c.b.x.Consumer
    public void accept(PushData pushData) {
        Object obj;
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkExpressionValueIsNotNull(pushData, "it");
        EldaDexDialog newInstance = EldaDexDialog.newInstance(pushData);
        // The "eldadex" tag is the only duplicate check, so a push that arrives while a dialog
        // is shown is dropped, not queued.
        if (supportFragmentManager.findFragmentByTag("eldadex") != null) {
            obj = true;
        } else {
            obj = null;
        }
        // Only add the dialog if one with this tag isn't shown yet
        if (obj == null) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // Adds the dialog without a container under the same tag that the check above looks
            // up, so renaming one tag means renaming both.
            fragmentTransaction.add(newInstance, "eldadex");
            Intrinsics.checkExpressionValueIsNotNull(fragmentTransaction, "fragmentManager\n        …      .add(fragment, tag)");
            fragmentTransaction.commit();
        }
    }

    public EldaDexConsumer(PushSettingActivity pushSettingActivity) {
        this.$activity = pushSettingActivity;
    }
}
