/*
 * Reward screen activity: onCreate sets the navigation bar color, a fixed status bar color with
 * matching system UI visibility, keeps the screen on, and puts a RewardFragment in the content
 * container under the tag rewardfragment as primary navigation fragment. It sets no slide
 * transitions and subscribes to no push events.
 */
package io.venti.presentation.reward;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.ui.BaseActivity;
import app.reward.RewardFragment;

import io.venti.R;

import kotlin.jvm.internal.Intrinsics;

public final class RewardActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = this.getWindow();
        if (window != null) {
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
        }
        Window window2 = this.getWindow();
        if (window2 != null) {
            // Casting the long literal to int keeps its low 32 bits, the signed int form the color
            // setter takes.
            window2.setStatusBarColor((int) 4294309365L);
            View decorView = window2.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
            decorView.setSystemUiVisibility(8192);
        }
        // Keep the screen on while this screen is shown.
        this.getWindow().addFlags(128);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        RewardFragment rewardFragment = new RewardFragment();
        FragmentTransaction backStackTransaction = supportFragmentManager.beginTransaction();
        // Replacing rather than adding means any fragment already in the container is removed
        // first.
        backStackTransaction.replace(16908290, rewardFragment, "rewardfragment");
        backStackTransaction.setPrimaryNavigationFragment(rewardFragment);
        backStackTransaction.commit();
    }
}
