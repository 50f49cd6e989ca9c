/*
 * Abstract Dagger AndroidInjector builder fixed to PushSettingFragment, with no members of its
 * own.
 */
package app.di;

import app.eldadex.ui.PushSettingFragment;

public abstract class FeatureBuilderW3 extends dagger.android.AndroidInjector.Builder<PushSettingFragment> {
}
