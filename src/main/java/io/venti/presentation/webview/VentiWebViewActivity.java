/*
 * Shows a titled web page in a fragment and pops up a dialog for each push payload delivered while
 * the screen is alive. start packs the title and URL into the launching intent under key_title and
 * key_url. onCreate reads both back, tints the system bars, puts a WebViewFragment into the
 * content view, then subscribes to the eldaDex stream. eldaDex must be injected before onCreate
 * reaches the subscription, or the uninitialized-property exception is thrown.
 */
package io.venti.presentation.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.SingleEventLiveData;
import app.common.ui.BaseActivity;
import app.eldadex.ui.EldaDexDialog;
import app.webview.WebViewFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import io.venti.R;
import io.venti.push.PushData;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VentiWebViewActivity extends BaseActivity {
   @Inject
   public SingleEventLiveData<PushData> eldaDex;

   /**
    * onCreate throws if either extra is missing, so callers must pass a non-null title and url.
    */
   public static final void start(Context context, String title, String url) {
      Intent intent = new Intent(context, VentiWebViewActivity.class);
      intent.putExtra("key_title", title);
      intent.putExtra("key_url", url);
      context.startActivity(intent);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      if (window != null) {
         window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
      }

      // A missing title or URL ends in a NullPointerException here rather than in an empty page.
      String title = this.getIntent().getStringExtra("key_title");
      if (title == null) {
         Intrinsics.throwNpe();
      }

      String url = this.getIntent().getStringExtra("key_url");
      if (url == null) {
         Intrinsics.throwNpe();
      }

      window = this.getWindow();
      if (window != null) {
         // ARGB colour: alpha FF, so fully opaque, with equal red, green and blue of F5, giving a
         // light grey.
         window.setStatusBarColor(0xFFF5F5F5);
         View decorView = window.getDecorView();
         // dark status bar icons on the light background
         decorView.setSystemUiVisibility(8192);
      }

      FragmentManager fragmentManager = this.getSupportFragmentManager();
      WebViewFragment fragment = WebViewFragment.newInstance(title, url);
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // replace rather than add, so when onCreate runs again it swaps out any fragment already in
      // android.R.id.content instead of stacking a second one.
      transaction.replace(android.R.id.content, fragment, "ventiWebViewFragment");
      // As the primary navigation fragment, its child fragment manager gets back presses before
      // the activity's back stack does.
      transaction.setPrimaryNavigationFragment(fragment);
      transaction.commit();
      SingleEventLiveData<PushData> eldaDex = this.eldaDex;
      if (eldaDex == null) {
         Intrinsics.throwUninitializedPropertyAccessException("eldaDex");
      }

      // The stream is given this activity, and events are observed on the main thread so the
      // fragment transaction below runs there.
      eldaDex.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<PushData>() {
         @Override
         public void accept(PushData data) {
            FragmentManager manager = VentiWebViewActivity.this.getSupportFragmentManager();
            EldaDexDialog dialog = EldaDexDialog.newInstance(data);
            // The eldadex tag check keeps at most one dialog on screen. A push that arrives while
            // one is showing is dropped, although a dialog instance has already been built for it.
            if (manager.findFragmentByTag("eldadex") == null) {
               FragmentTransaction pushTransaction = manager.beginTransaction();
               pushTransaction.add(dialog, "eldadex");
               pushTransaction.commit();
            }

         }
      }).subscribe();
   }
}
