package app.di;

import app.eldadex.ui.PushSettingFragment;

/**
 * Abstract injector builder type for PushSettingFragment; adds no members.
 */
public abstract class FeatureBuilderW3 extends b6.c.a.a_2<PushSettingFragment> {
}
