/*
 * Abstract Dagger AndroidInjector builder fixed to MainTabFragment, with no members of its own.
 */
package app.di;

import app.home.MainTabFragment;

public abstract class FeatureBuilderO3 extends dagger.android.AndroidInjector.Builder<MainTabFragment> {
}
