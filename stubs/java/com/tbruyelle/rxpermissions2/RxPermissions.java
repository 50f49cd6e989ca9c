package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RxPermissions 2 (com.github.tbruyelle:rxpermissions is not served by the registry).
 * It shows no system dialog: each permission is reported as the context holds it now (under
 * Robolectric, as the test granted it).
 */
public class RxPermissions {
    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called with no permissions, this emits true and requestEach emits nothing, whereas the
     * library throws IllegalArgumentException for an empty request.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> results = new ArrayList<>();
        for (String permission : permissions) {
            // The rationale flag is always false here.
            results.add(new Permission(permission, isGranted(permission), false));
        }
        return Observable.fromIterable(results);
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        boolean granted = true;
        StringBuilder names = new StringBuilder();
        for (String permission : permissions) {
            granted &= isGranted(permission);
            if (names.length() > 0) names.append(", ");
            names.append(permission);
        }
        return Observable.just(new Permission(names.toString(), granted, false));
    }
}
