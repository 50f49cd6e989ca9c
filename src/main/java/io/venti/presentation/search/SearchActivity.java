/*
 * Search screen activity: onCreate plays the forward slide, colors the navigation and status bars,
 * and adds a SearchFragment only when there is no saved state. It then subscribes to the injected
 * eldaDex stream and, for each PushData on the main thread, shows an EldaDexDialog under the tag
 * eldadex unless a fragment with that tag is already present. finish plays the reverse slide pair.
 */
package io.venti.presentation.search;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.LifecycleLiveData;
import app.lifecycle.SingleEventLiveData;
import app.common.ui.BaseActivity;
import app.eldadex.ui.EldaDexDialog;
import app.search.SearchFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import io.venti.R;
import io.venti.push.PushData;

import kotlin.jvm.internal.Intrinsics;

public final class SearchActivity extends BaseActivity {
    public SingleEventLiveData<PushData> eldaDex;

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so this exit uses the reverse slide pair.
        this.overridePendingTransition(R.anim.slide_in_for_back, R.anim.slide_out_for_front);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Placed right after super.onCreate so entry uses the forward slide pair.
        this.overridePendingTransition(R.anim.slide_in_for_front, R.anim.slide_out_for_back);
        Window window = this.getWindow();
        if (window != null) {
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
        }
        Window window2 = this.getWindow();
        if (window2 != null) {
            // Casting the long literal to int keeps its low 32 bits, the signed int form the color
            // setter takes.
            window2.setStatusBarColor((int) 4294967295L);
            View decorView = window2.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
            decorView.setSystemUiVisibility(8192);
        }
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // A recreated activity keeps the restored search fragment, with what was typed in it.
        if (bundle == null) {
        SearchFragment searchFragment = new SearchFragment();
        FragmentTransaction backStackTransaction = supportFragmentManager.beginTransaction();
        // The tag searchfragment is what a restored fragment keeps, and the container is emptied
        // before it is added.
        backStackTransaction.replace(16908290, searchFragment, "searchfragment");
        backStackTransaction.setPrimaryNavigationFragment(searchFragment);
        backStackTransaction.commit();
        }
        // eldaDex must be injected before onCreate; a null value throws.
        LifecycleLiveData eldaDex = this.eldaDex;
        if (eldaDex == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eldaDex");
            throw null;
        }
        // Subscribed on every onCreate, including recreation, because the fragment check above
        // does not cover it.
        eldaDex.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer() {
            // Shows the in-app push dialog unless one is already showing.
            @Override
            public void accept(Object o) {
                // The cast matches the PushData type of the stream; any other object would throw
                // ClassCastException.
                PushData pushData = (PushData) o;
                FragmentManager supportFragmentManager = SearchActivity.this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                Intrinsics.checkExpressionValueIsNotNull(pushData, "it");
                // The dialog is built from the push data before the tag check below decides
                // whether it is shown.
                EldaDexDialog newInstance = EldaDexDialog.newInstance(pushData);
                // The "eldadex" tag check ensures at most one dialog at a time; a push arriving
                // while one is showing is dropped.
                if (supportFragmentManager.findFragmentByTag("eldadex") == null) {
                    FragmentTransaction backStackTransaction = supportFragmentManager.beginTransaction();
                    // Adding with a tag but no container id attaches the dialog fragment without
                    // placing it in a view; that tag is what findFragmentByTag looks for.
                    backStackTransaction.add(newInstance, "eldadex");
                    Intrinsics.checkExpressionValueIsNotNull(backStackTransaction, "fragmentManager\n        \u2026      .add(fragment, tag)");
                    backStackTransaction.commit();
                }
            }
        }).subscribe();
    }
}
