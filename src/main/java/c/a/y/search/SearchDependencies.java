/*
 * Holds the search API and DAO that SearchDependenciesFactory fills in.
 */
package c.a.y.search;

public final class SearchDependencies {
    public SearchCommunityApi searchApi;
    public SearchCommunityDao searchDao;
}
