/*
 * Holds the YouTube picker's state in the editor: popular and search requests, their paging tokens
 * and the result list shown. search stamps a new request with the current time and pushes it on
 * requestSubject, and SearchRequestLoader maps a stamped request to a repository call.
 * updateResults accepts a response only if its stamp is newer than the last one accepted, so an
 * older response arriving late cannot overwrite newer results. Subscriptions kept in disposables
 * end when the view model is cleared.
 */
package app.presentation.youtube;

import android.app.Application;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import app.core.data.youtube.YoutubeRepository;
import app.lifecycle.SafeLiveData;
import app.paging.TypedItem;

public final class EditorSearchViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Receives TRUE when a first-page popular load is subscribed (see RequestDoneHandler).
     */
    public final io.reactivex.subjects.PublishSubject<Boolean> loadingSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Carries the embed width and height parsed by EmbedSizeParser, or (0, 0) when they are
     * unknown.
     */
    public final io.reactivex.subjects.PublishSubject<Size> sizeSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * A first-page popular request built with mask 3, so its token is empty and finished is false.
     */
    public final PopularRequest emptyRequest = new PopularRequest(null, false, 3);
    /**
     * The search last started by search(); each call replaces it.
     */
    public SearchRequest currentRequest;
    public RequestKind requestType;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final io.reactivex.subjects.PublishSubject<TimedRequest> requestSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Stamp of the newest response accepted by updateResults; it starts at 0.
     */
    public long lastRequestTime;
    /**
     * Must be assigned before any load, or SearchRequestLoader throws an uninitialized-property
     * error.
     */
    public YoutubeRepository youtubeRepository;
    public final SafeLiveData<List<TypedItem<YoutubeListType>>> results = new SafeLiveData<>();

    /**
     * Paging state for the most-popular chart: the next page token and a finished flag, compared
     * by value.
     */
    public static final class PopularRequest implements Request {
        public boolean finished;
        public String pageToken;

        @Override
        public final String getPageToken() {
            return this.pageToken;
        }

        public PopularRequest() {
            this(null, false, 3);
        }

        /**
         * defaults is a bit mask: bit 1 makes the token empty and bit 2 forces finished to false.
         * A mask without bit 1 leaves the token null and throws. Every caller shown passes 3,
         * which gives an empty token and finished false.
         */
        public PopularRequest(String nextPageToken, boolean finished, int defaults) {
            String token;
            if ((defaults & 1) != 0) {
                token = "";
            } else {
                token = null;
            }
            if ((defaults & 2) != 0) {
                finished = false;
            }
            if (token == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "nextPageToken");
                throw null;
            }
            this.pageToken = token;
            this.finished = finished;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof PopularRequest) && kotlin.jvm.internal.Intrinsics.areEqual(this.pageToken, ((PopularRequest) obj).pageToken) && this.finished == ((PopularRequest) obj).finished;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.pageToken;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            return hashCode + (this.finished ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("PopularRequest(nextPageToken=");
            sb.append(this.pageToken);
            sb.append(", finished=");
            sb.append(this.finished);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Paging state for a text search. It works like PopularRequest but also carries the query,
     * which equals, hashCode and toString all include.
     */
    public static final class SearchRequest implements Request {
        public boolean finished;
        public final String query;
        public String pageToken;

        @Override
        public final String getPageToken() {
            return this.pageToken;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof SearchRequest) && kotlin.jvm.internal.Intrinsics.areEqual(this.pageToken, ((SearchRequest) obj).pageToken) && this.finished == ((SearchRequest) obj).finished && kotlin.jvm.internal.Intrinsics.areEqual(this.query, ((SearchRequest) obj).query);
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.pageToken;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            int i = (hashCode + (this.finished ? 1 : 0)) * 31;
            String queryText = this.query;
            return i + (queryText != null ? queryText.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("SearchRequest(nextPageToken=");
            sb.append(this.pageToken);
            sb.append(", finished=");
            sb.append(this.finished);
            sb.append(", query=");
            sb.append(this.query);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Same mask rules as PopularRequest. The query is stored as given, and SearchRequestLoader
         * checks it for null later.
         */
        public SearchRequest(String nextPageToken, boolean finished, String query, int defaults) {
            String token;
            if ((defaults & 1) != 0) {
                token = "";
            } else {
                token = null;
            }
            if ((defaults & 2) != 0) {
                finished = false;
            }
            if (token == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "nextPageToken");
                throw null;
            }
            this.pageToken = token;
            this.finished = finished;
            this.query = query;
        }
    }

    public EditorSearchViewModel(Application application) {
        super(application);
        if (application == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "application");
            throw null;
        }
    }

    // Publishes the items of a response unless a newer request has already been answered
    public static final boolean updateResults(EditorSearchViewModel viewModel, long requestTime, List<YoutubeItem> items, boolean append, RequestKind requestKind) {
        // Stamps must strictly increase. With lastRequestTime at 1000, a response stamped 900 or
        // 1000 is dropped and false is returned, while 1200 is accepted and becomes the new mark.
        if (requestTime <= viewModel.lastRequestTime) {
            return false;
        }
        viewModel.lastRequestTime = requestTime;
        ArrayList arrayList = new ArrayList(k3.k.b.c.f.d.a.o(items, 10));
        for (YoutubeItem youtubeItem : items) {
            // POPULAR (ordinal 0) wraps each item as a PopularYoutubeItem and SEARCH (ordinal 1)
            // as a YoutubeSearchItem. The enum has only these two, so the exception branch is not
            // reached.
            int ordinal = requestKind.ordinal();
            Object obj = ordinal != 0 ? ordinal != 1 ? null : new YoutubeSearchItem(youtubeItem) : new PopularYoutubeItem(youtubeItem);
            if (obj == null) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            arrayList.add(obj);
        }
        // Appending copies the current results, or an empty list if there are none, and then adds
        // the new items, so results always gets a new list. Otherwise the new items replace the
        // old ones.
        if (append) {
            ArrayList arrayList2 = new ArrayList();
            List<TypedItem<YoutubeListType>> current = viewModel.results.getValue();
            arrayList2.addAll(current == null ? kotlin.collections.CollectionsKt.emptyList() : current);
            arrayList2.addAll(arrayList);
            viewModel.results.o(arrayList2);
        } else {
            viewModel.results.o(arrayList);
        }
        return true;
    }

    @Override
    public void onCleared() {
        // Disposing here ends every subscription added to disposables.
        this.disposables.dispose();
    }

    /**
     * Pairs a request with the millisecond stamp it was issued at; SearchRequestLoader passes this
     * stamp on with the request's page hooks.
     */
    public static final class TimedRequest {
        public final Request request;
        public final long requestTime;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof TimedRequest) && this.requestTime == ((TimedRequest) obj).requestTime && kotlin.jvm.internal.Intrinsics.areEqual(this.request, ((TimedRequest) obj).request);
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long time = this.requestTime;
            // Folds the 64-bit stamp to an int by XOR of its two halves, as Long.hashCode does,
            // then combines the result as stamp hash * 31 + request hash.
            int i = (int) (time ^ (time >>> 32));
            Request request = this.request;
            return i * 31 + (request != null ? request.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("YoutubeRequest(requestTime=");
            sb.append(this.requestTime);
            sb.append(", request=");
            sb.append(this.request);
            sb.append(")");
            return sb.toString();
        }

        public TimedRequest(long requestTime, Request request) {
            // A null request throws; the stamp may be any value.
            if (request != null) {
                this.requestTime = requestTime;
                this.request = request;
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "request");
            throw null;
        }
    }

    public interface Request {
        String getPageToken();
    }

    /**
     * Starts a fresh first-page search for query. The new request becomes currentRequest and is
     * emitted with the current wall-clock time; a null query throws.
     */
    public final void search(String query) {
        if (query != null) {
            SearchRequest searchRequest = new SearchRequest(null, false, query, 3);
            this.currentRequest = searchRequest;
            this.requestSubject.onNext(new TimedRequest(System.currentTimeMillis(), searchRequest));
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "query");
        throw null;
    }
}
