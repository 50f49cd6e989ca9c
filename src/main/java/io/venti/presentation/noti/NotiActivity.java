/*
 * Notification screen activity: onCreate sets the opening slide, the navigation bar color and a
 * transparent status bar, then places a NotiFragment under the tag notiFragment and makes it the
 * primary navigation fragment. It then subscribes to eldaDex, an injected SingleEventLiveData of
 * PushData, handing each event on the main thread to an EldaDexListener built with this activity.
 * finish plays the reverse slide pair, so leaving mirrors entering.
 */
package io.venti.presentation.noti;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.LifecycleLiveData;
import app.lifecycle.SingleEventLiveData;
import app.common.ui.BaseActivity;
import app.noti.adapter.EldaDexListener;
import app.noti.adapter.NotiFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.venti.R;
import io.venti.push.PushData;

import kotlin.jvm.internal.Intrinsics;

public final class NotiActivity extends BaseActivity {
    public SingleEventLiveData<PushData> eldaDex;

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must come right after super.finish to apply to this exit.
        this.overridePendingTransition(R.anim.slide_in_for_back, R.anim.slide_out_for_front);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called directly after super.onCreate so the opening slide replaces the default window
        // animation.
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
        NotiFragment notiFragment = new NotiFragment();
        FragmentTransaction backStackTransaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one; no
        // addToBackStack call is made, so back leaves the activity.
        backStackTransaction.replace(16908290, notiFragment, "notiFragment");
        backStackTransaction.setPrimaryNavigationFragment(notiFragment);
        backStackTransaction.commit();
        LifecycleLiveData eldaDex = this.eldaDex;
        // eldaDex must be injected before onCreate runs; otherwise this throws.
        if (eldaDex == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eldaDex");
            throw null;
        }
        // Events are moved to the main thread before the listener runs, since the listener is
        // given this activity.
        eldaDex.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new EldaDexListener<>(this)).subscribe();
    }
}
