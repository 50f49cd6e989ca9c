/*
 * Push settings screen activity with the same setup order as the notification screen: opening
 * slide, navigation bar color, transparent status bar, then a PushSettingFragment placed under the
 * tag pushSettingFragment as primary navigation fragment. Afterwards it subscribes to the injected
 * eldaDex stream of PushData and passes each event, on the main thread, to an EldaDexConsumer
 * built with this activity. No finish override exists here, so no closing transition is set by
 * this class.
 */
package io.venti.presentation.push;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.LifecycleLiveData;
import app.lifecycle.SingleEventLiveData;
import app.common.ui.BaseActivity;
import app.eldadex.ui.EldaDexConsumer;
import app.eldadex.ui.PushSettingFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.venti.R;
import io.venti.push.PushData;

import kotlin.jvm.internal.Intrinsics;

public final class PushSettingActivity extends BaseActivity {
    public SingleEventLiveData<PushData> eldaDex;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set right after super.onCreate so this entry uses the forward slide pair.
        this.overridePendingTransition(R.anim.slide_in_for_front, R.anim.slide_out_for_back);
        Window window = this.getWindow();
        if (window != null) {
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
        }
        Window window2 = this.getWindow();
        if (window2 != null) {
            // Transparent status bar drawn over the layout, with dark status bar icons.
            window2.clearFlags(67108864);
            window2.addFlags(Integer.MIN_VALUE);
            View decorView = window2.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
            decorView.setSystemUiVisibility(9216);
            window2.setStatusBarColor(0);
        }
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        PushSettingFragment pushSettingFragment = new PushSettingFragment();
        FragmentTransaction backStackTransaction = supportFragmentManager.beginTransaction();
        // replace clears the container first; the transaction is not added to the back stack, so
        // back closes the activity.
        backStackTransaction.replace(16908290, pushSettingFragment, "pushSettingFragment");
        backStackTransaction.setPrimaryNavigationFragment(pushSettingFragment);
        // The fragment transaction is committed before the subscription starts, so the fragment is
        // already scheduled when the first event can arrive.
        backStackTransaction.commit();
        LifecycleLiveData eldaDex = this.eldaDex;
        // eldaDex must be injected before onCreate; a null value throws instead of silently
        // skipping push display.
        if (eldaDex != null) {
            // The EldaDexConsumer receives this activity, and observeOn makes sure it runs on the
            // main thread.
            eldaDex.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new EldaDexConsumer<>(this)).subscribe();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("eldaDex");
            throw null;
        }
    }
}
