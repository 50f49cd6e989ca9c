package io.venti.presentation.setting;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import app.common.ui.BaseActivity;

import app.profile.nickname.SettingNameFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingNameActivity extends BaseActivity {
    @Override // app.common.ui.BaseActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // A recreated activity keeps its restored fragment.
        if (savedInstanceState != null) return;
        // Otherwise a new SettingNameFragment is built and passed to one transaction,
        // which carries the tag "settingnamefragment".
        SettingNameFragment fragment = new SettingNameFragment();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(16908290, fragment, "settingnamefragment");
        transaction.show(fragment);
        transaction.commit();
    }
}
