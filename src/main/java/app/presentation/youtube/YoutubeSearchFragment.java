/*
 * Screen for searching YouTube videos from the editor. On view creation it sets up a vertical list
 * with a paging scroll listener, click listeners and a text watcher. Unless the country check
 * reports a restriction, it then subscribes to the view model's results and loading state and
 * routes typed text through searchRequests into three pipelines. It also starts a loader that
 * turns each TimedRequest on the view model's request subject into a load, and it sends the
 * popular request at once. Views are found through a per-view cache that is cleared when the view
 * is destroyed or close is requested.
 */
package app.presentation.youtube;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.common.ui.BaseFragment;
import app.paging.TaggedFragmentFactory;
import app.timeago.TimeAgoFormatter;
import app.camera.editor.PublishViewModel;
import app.format.CountryDetector;
import com.bumptech.glide.RequestManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.IndexedClickListener;
import unnamed.NonEmptyFilter;
import unnamed.SearchTextConsumer;
import unnamed.UserMismatchPredicate;

public final class YoutubeSearchFragment extends BaseFragment {
    /**
     * Every edit from SearchTextWatcher lands here; it is created in the constructor, so it exists
     * before any view and survives view recreation.
     */
    public final PublishSubject<SearchRequest> searchRequests;
    public String searchQuery;
    /**
     * These fields must be assigned from outside before they are read; the first read of a null
     * one throws an uninitialized-property exception.
     */
    public EditorSearchViewModel youtubeSearchViewModel;
    public PublishViewModel contentEditorViewModel;
    public RequestManager requestManager;
    public TimeAgoFormatter rtfFormatter;
    public TaggedFragmentFactory dialogFragmentController;
    public CountryDetector countryHelper;
    public YoutubeAdapter adapter;
    /**
     * Lazily created map from view id to found view, filled by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Holds most of the subscriptions made in onViewCreated and is cleared in onDestroyView.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    public final EditorSearchViewModel getYoutubeSearchViewModel() {
        EditorSearchViewModel viewModel = this.youtubeSearchViewModel;
        // Throws instead of returning null, so callers such as LoadMoreScrollListener can use the
        // result directly.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("youtubeSearchViewModel");
            throw null;
        }
        return viewModel;
    }

    /** SearchTextConsumer's name for {@link #getYoutubeSearchViewModel}. */
    public final EditorSearchViewModel getSearchViewModel() {
        return getYoutubeSearchViewModel();
    }

    public YoutubeSearchFragment() {
        PublishSubject<SearchRequest> searchRequestObservable = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(searchRequestObservable, "PublishSubject.create()");
        this.searchRequests = searchRequestObservable;
        this.searchQuery = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(null, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(io.venti.R.layout.fragment_youtube_search, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() ends the subscriptions but leaves the container usable, so a later onViewCreated
        // can add to it again.
        this.viewDisposables.clear();
        if (this.viewCache != null) {
            // Cached views belong to the destroyed hierarchy; without this, findCachedView would
            // return stale views for a new one.
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
        Context requireContext = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        View requireView = this.requireView();
        Intrinsics.checkExpressionValueIsNotNull(requireView, "requireView()");
        // Push the content below the status bar; falls back to the current top padding.
        int topSystemBarHeight = requireContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (topSystemBarHeight > 0) {
            topSystemBarHeight = requireContext.getResources().getDimensionPixelSize(topSystemBarHeight);
        } else {
            topSystemBarHeight = requireView.getPaddingTop();
        }

        // Only the top padding is replaced; for example, a 24-pixel status bar sets the top
        // padding to 24, whatever it was before.
        requireView.setPadding(requireView.getPaddingLeft(), topSystemBarHeight + 0, requireView.getPaddingRight(), requireView.getPaddingBottom());
        RequestManager requestManager = this.requestManager;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestManager");
            throw null;
        }
        TimeAgoFormatter formatter = this.rtfFormatter;
        if (formatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtfFormatter");
            throw null;
        }
        ItemSelectedHandler itemSelectedHandler = new ItemSelectedHandler(this);
        // The handler holds this fragment, so a tapped item reaches contentEditorViewModel through
        // it.
        this.adapter = new YoutubeAdapter(requestManager, formatter, itemSelectedHandler);
        RecyclerView fr_youtube_search_rv = (RecyclerView) this.findCachedView(ResourceIds.fr_youtube_search_rv);
        Intrinsics.checkExpressionValueIsNotNull(fr_youtube_search_rv, "fr_youtube_search_rv");
        this.getContext();
        // Orientation 1 is vertical, and the list is not reversed; isNearBottom casts the layout
        // manager to LinearLayoutManager, so it must stay one.
        fr_youtube_search_rv.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        fr_youtube_search_rv = (RecyclerView) this.findCachedView(ResourceIds.fr_youtube_search_rv);
        Intrinsics.checkExpressionValueIsNotNull(fr_youtube_search_rv, "fr_youtube_search_rv");
        YoutubeAdapter youtubeAdapter = this.adapter;
        if (youtubeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        fr_youtube_search_rv.setAdapter(youtubeAdapter);
        ((RecyclerView) this.findCachedView(ResourceIds.fr_youtube_search_rv)).addOnScrollListener(new LoadMoreScrollListener(this));
        ImageView fr_youtube_search_titlebar_left = (ImageView) this.findCachedView(ResourceIds.fr_youtube_search_titlebar_left);
        Intrinsics.checkExpressionValueIsNotNull(fr_youtube_search_titlebar_left, "fr_youtube_search_titlebar_left");
        // 4 is INVISIBLE; SearchItemsConsumer shows the icon once search items arrive.
        fr_youtube_search_titlebar_left.setVisibility(4);
        ((ImageView) this.findCachedView(ResourceIds.fr_youtube_search_titlebar_left)).setOnClickListener(new IndexedClickListener(0, this));
        ((TextView) this.findCachedView(ResourceIds.fr_youtube_search_titlebar_right)).setOnClickListener(new IndexedClickListener(1, this));
        ((ImageView) this.findCachedView(ResourceIds.fr_youtube_search_delete)).setOnClickListener(new IndexedClickListener(2, this));
        ((EditText) this.findCachedView(ResourceIds.fr_youtube_search_text)).addTextChangedListener(new SearchTextWatcher(this));
        ((ImageView) this.findCachedView(ResourceIds.fr_youtube_search_policy)).setOnClickListener(new IndexedClickListener(3, this));
        CountryDetector countryHelper = this.countryHelper;
        if (countryHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countryHelper");
            throw null;
        }

        // When restricted, only the notice is shown: no subscriptions are made and no request is
        // sent.
        if (countryHelper.isRestricted()) {
            TextView fr_youtube_search_invalid = (TextView) this.findCachedView(ResourceIds.fr_youtube_search_invalid);
            Intrinsics.checkExpressionValueIsNotNull(fr_youtube_search_invalid, "fr_youtube_search_invalid");
            fr_youtube_search_invalid.setVisibility(0);
        } else {
            EditorSearchViewModel searchViewModel = this.youtubeSearchViewModel;
            if (searchViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("youtubeSearchViewModel");
                throw null;
            }
            // Each result list goes to SearchItemsConsumer, which updates the title-bar icon and
            // the adapter.
            searchViewModel.results.toObservable(this).doOnNext(new SearchItemsConsumer<>(this)).subscribe();
            searchViewModel = this.youtubeSearchViewModel;
            if (searchViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("youtubeSearchViewModel");
                throw null;
            }
            // distinctUntilChanged keeps the dialog from being shown or hidden twice for the same
            // state; the consumer touches views, so it runs on the main thread.
            this.viewDisposables.add(searchViewModel.loadingSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).doOnNext(new LoadingStateConsumer2<>(this)).subscribe());
            // Three pipelines share searchRequests: this one filters with no delay, the next waits
            // for a quiet second, and the last handles every request on the main thread.
            this.viewDisposables.add(this.searchRequests.filter(NonEmptyFilter.DRAFT_FILTER).filter(new UserMismatchPredicate<>(0, this)).doOnNext(new SearchTextConsumer<>(0, this)).subscribe());
            // debounce passes a request only after 1000 ms with no newer request getting past the
            // first filter; for example, requests for c, ca and cat within one second leave only
            // cat. It emits on RxJava's computation scheduler, not on the main thread.
            this.viewDisposables.add(this.searchRequests.filter(NonEmptyFilter.UNHIDDEN_FILTER).debounce(1000L, TimeUnit.MILLISECONDS).filter(new UserMismatchPredicate<>(1, this)).doOnNext(new SearchTextConsumer<>(1, this)).subscribe());
            this.viewDisposables.add(this.searchRequests.observeOn(AndroidSchedulers.mainThread()).doOnNext(new SearchTextConsumer<>(2, this)).subscribe());
            searchViewModel = this.youtubeSearchViewModel;
            if (searchViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("youtubeSearchViewModel");
                throw null;
            }
            // The loader subscription is added to the view model's disposables, so its lifetime
            // is capped by the view model; viewDisposables also ends it with this view.
            Disposable requestLoader = searchViewModel.requestSubject.flatMapSingle(new SearchRequestLoader<>(searchViewModel)).subscribe();
            searchViewModel.disposables.add(requestLoader);
            this.viewDisposables.add(requestLoader);
            // flatMapSingle can run several loads at once and merges their results as they
            // complete.
            PublishSubject<EditorSearchViewModel.TimedRequest> requestSubject = searchViewModel.requestSubject;
            EditorSearchViewModel.PopularRequest popularRequest = searchViewModel.emptyRequest;
            // The popular request must exist before the first load; a null one throws here.
            if (popularRequest == null) {
                Intrinsics.checkParameterIsNotNull(null, "popularRequest");
                throw null;
            }
            // The request is stamped with the current time, as the scroll listener does for later
            // pages.
            long currentTimeMillis = System.currentTimeMillis();
            // Load the popular list right away.
            requestSubject.onNext(new EditorSearchViewModel.TimedRequest(currentTimeMillis, popularRequest));
        }
    }

    @Override
    public void onCloseRequested() {
        // Drops cached views when the screen is asked to close.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View findCachedView(int id) {
        // The map is created on first use, so a lookup before any cache exists still works.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // With no view, before onCreateView returns or after the view is destroyed, this
            // returns null and caches nothing.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // A missing id stores null, which the next call treats as a miss and looks up again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    // True once the last visible position is within five items of the end of the list.
    public static final boolean isNearBottom(YoutubeSearchFragment fragment, RecyclerView recyclerView) {
        // A null fragment throws a NullPointerException; the fragment is not otherwise used.
        if (fragment == null) {
            throw null;
        }
        // Without a layout manager, the last position counts as 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastPosition = 0;
        if (layoutManager != null) {
            lastPosition = layoutManager.findLastVisibleItemPosition();
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount;
        if (null != adapter) {
            itemCount = adapter.getItemCount();
        } else {
            // Without an adapter, the count is Integer.MAX_VALUE, so the test below is false.
            itemCount = Integer.MAX_VALUE;
        }

        // With 20 items the threshold is 15: a last visible position from 16 to 19 gives true, and
        // 15 gives false. With 3 items any position above -2 counts, so a list that short is
        // always near the bottom.
        return lastPosition > itemCount - 5;
    }

    /**
     * Value carried by searchRequests: the box text and whether a line break was typed; equality
     * and hash use both fields.
     */
    public static final class SearchRequest {
        public final boolean enter;
        public final String query;

        public SearchRequest(boolean enter, String query) {
            this.enter = enter;
            this.query = query;
        }

        @Override
        public int hashCode() {
            int enterHash = this.enter ? 1 : 0;
            String query = this.query;
            // Example: enter true and a null query give 1 * 31 + 0 = 31.
            return enterHash * 31 + (query != null ? query.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SearchRequest(enter=" + this.enter + ", query=" + this.query + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SearchRequest) {
                    SearchRequest request = (SearchRequest) other;
                    if (this.enter == request.enter && Intrinsics.areEqual(this.query, request.query)) {
                        return true;
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
    }
}
