/*
 * Abstract Dagger AndroidInjector builder fixed to SearchFragment, with no members of its own.
 */
package app.di;

import app.search.SearchFragment;

public abstract class FeatureBuilderZ3 extends dagger.android.AndroidInjector.Builder<SearchFragment> {
}
