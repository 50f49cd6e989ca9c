package app.di;

import io.venti.presentation.setting.SettingNameActivity;

/**
 * Abstract injector builder type for SettingNameActivity; adds no members.
 */
public abstract class SettingNameActivityBuilder extends b6.c.a.a_2<SettingNameActivity> {
}
