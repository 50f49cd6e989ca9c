package app.di;

import io.venti.presentation.search.SearchActivity;

/**
 * Abstract injector builder type for SearchActivity; adds no members.
 */
public abstract class SearchActivityBuilder extends b6.c.a.a_2<SearchActivity> {
}
