/*
 * Abstract Dagger AndroidInjector builder fixed to MyContentsFragment, with no members of its own.
 */
package app.di;

import app.home.MyContentsFragment;

public abstract class FeatureBuilderR3 extends dagger.android.AndroidInjector.Builder<MyContentsFragment> {
}
