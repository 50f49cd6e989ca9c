/*
 * On creation, requests the storage-read, camera and audio permissions together. If all are
 * granted, the activity's whole content area is filled with a CameraFragment; otherwise an alert
 * about the permissions is shown.
 */
package io.venti.presentation.camera;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.camera.editor.CameraFragment;
import app.common.ui.BaseActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class CameraActivity extends BaseActivity {
   public RxPermissions rxPermissions;

   @Override
   @SuppressLint({"CheckResult"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      RxPermissions permissions = this.rxPermissions;
      // requestEachCombined folds the three answers into one Permission whose granted is true only
      // when every permission was granted, so one refusal leads to the dialog. Errors go to the
      // missing-error handler passed below.
      permissions.requestEachCombined("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO").subscribe(new Consumer() {
         @Override
         public final void accept(Object result) {
            if (((Permission) result).granted) {
               FragmentManager supportFragmentManager = CameraActivity.this.getSupportFragmentManager();
               CameraFragment.Companion companion = CameraFragment.Companion;
               Fragment fragment = new CameraFragment();
               Bundle arguments = new Bundle();
               // The arguments are set before the transaction commits, so the fragment receives a
               // bottom margin of 0 when it is created.
               arguments.putInt("key_margin_bottom", 0);
               fragment.setArguments(arguments);
               FragmentTransaction transaction = supportFragmentManager.beginTransaction();
               // replace on android.R.id.content removes any fragment already in the activity's
               // root content view. The tag lets the fragment be found again by name.
               transaction.replace(android.R.id.content, fragment, "cameraFragment");
               // Making it the primary navigation fragment lets the fragment manager hand back
               // navigation to it.
               transaction.setPrimaryNavigationFragment(fragment);
               transaction.commit();
            } else {
               (new AlertDialog.Builder(CameraActivity.this)).setTitle("Permissions should be granted").create().show();
            }

         }
      }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
   }
}
