/*
 * Abstract Dagger AndroidInjector builder fixed to SettingNameActivity, with no members of its
 * own.
 */
package app.di;

import io.venti.presentation.setting.SettingNameActivity;

public abstract class SettingNameActivityBuilder extends dagger.android.AndroidInjector.Builder<SettingNameActivity> {
}
