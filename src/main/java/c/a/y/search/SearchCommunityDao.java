/*
 * Local store of community search results: clear all, delete by ids, insert one, or observe the
 * whole table.
 */
package c.a.y.search;

import io.reactivex.Flowable;

import io.venti.data.search.SearchCommunityEntity;

import java.util.List;

public interface SearchCommunityDao {
    void clear();

    void deleteCommunities(List<Long> list);

    long insertCommunity(SearchCommunityEntity searchCommunityEntity);

    Flowable<List<SearchCommunityEntity>> observeCommunities();
}
