/*
 * Abstract Dagger AndroidInjector builder fixed to SearchActivity, with no members of its own.
 */
package app.di;

import io.venti.presentation.search.SearchActivity;

public abstract class SearchActivityBuilder extends dagger.android.AndroidInjector.Builder<SearchActivity> {
}
