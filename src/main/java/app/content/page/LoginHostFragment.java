/*
 * Shows the page used for an empty feed: an upload button, a Lottie animation and a hint chosen by
 * the feed rule in the arguments. onViewCreated wires the streams of contentEmptyViewModel,
 * contentBookViewModel and loginItem to their consumers and then sets the view model's community
 * id from the arguments, so all three fields must be assigned first or the uninitialized-property
 * exception is thrown. selectBy publishes the community's info to the content book, and the view
 * cache and the scroll subscription are cleared with the view.
 */
package app.content.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.account.UserStore;
import app.common.ui.BaseFragment;
import app.community.contentbook.ContentBookScrollState;
import app.community.contentbook.ContentBookViewModel;
import app.community.contentbook.ContentPageChangeSource;
import app.community.contentbook.ContentPageCommunityInfo;
import app.community.contentbook.ContentPageListener;
import app.entercode.LoginItem;
import app.lifecycle.LifecycleLiveData;
import app.lifecycle.SafeLiveData;
import app.ResourceIds;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.venti.R;
import io.venti.data.community.CommunityMeta;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CommunityRefreshConsumer;
import unnamed.LoginFragmentConsumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class LoginHostFragment extends BaseFragment implements ContentPageListener {
    /**
     * Its community id is set from the arguments in onViewCreated, before the session stream is
     * combined with refreshTrigger.
     */
    public ContentPageViewModel contentEmptyViewModel;
    public ContentBookViewModel contentBookViewModel;
    public SafeLiveData<LoginItem> loginItem;
    public HashMap viewCache;
    /**
     * Cleared, not disposed, in onDestroyView, so a recreated view can add to it again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set to SELECTED by selectBy and UNSELECTED by onHide; onShow and onRefresh leave it
     * unchanged.
     */
    public ContentBookScrollState selectionState = ContentBookScrollState.NONE;

    /**
     * A missing Bundle or view meta is not tolerated: Intrinsics.throwNpe raises a
     * NullPointerException.
     */
    public final ContentCommunityViewMeta getCommunityViewMeta() {
        ContentCommunityViewMeta contentCommunityViewMeta;
        Bundle bundle = getArguments();
        if (bundle != null) {
            contentCommunityViewMeta = (ContentCommunityViewMeta) bundle.getParcelable("key_content_community_view_meta");
        } else {
            contentCommunityViewMeta = null;
        }
        if (contentCommunityViewMeta != null) {
            Intrinsics.checkExpressionValueIsNotNull(contentCommunityViewMeta, "arguments?.getParcelable\u2026NT_COMMUNITY_VIEW_META)!!");
            return contentCommunityViewMeta;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /** The view model under the names the page's consumers and filters read it by. */
    public final ContentPageViewModel getContentPageViewModel() {
        return getContentEmptyViewModel();
    }

    public final ContentPageViewModel getSessionHolder() {
        return getContentEmptyViewModel();
    }

    public final ContentPageViewModel getViewModel() {
        return getContentEmptyViewModel();
    }

    /**
     * Throws the uninitialized-property exception if the view model was never assigned; the three
     * aliases above do the same.
     */
    public final ContentPageViewModel getContentEmptyViewModel() {
        ContentPageViewModel contentPageViewModel = this.contentEmptyViewModel;
        if (contentPageViewModel != null) {
            return contentPageViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentEmptyViewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_content_empty_page, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the scroll subscription but keeps the container usable; the view cache is
        // dropped because its views belong to the destroyed hierarchy.
        this.disposables.clear();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onHide() {
        this.selectionState = ContentBookScrollState.UNSELECTED;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Serializable serializable;
        if (view != null) {
            TextView textView = (TextView) findCachedView(ResourceIds.fr_content_empty_page_upload);
            // throttleFirst drops repeated taps on the upload button within 300 ms, so
            // ContentWriteConsumer runs once per burst.
            RxView.clicks(textView).throttleFirst(300, TimeUnit.MILLISECONDS).doOnNext(new ContentWriteConsumer<>(this)).subscribe();
            ((LottieAnimationView) findCachedView(ResourceIds.fr_content_empty_page_lottie)).playAnimation();
            TextView textView2 = (TextView) findCachedView(ResourceIds.fr_content_empty_page_desc);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "fr_content_empty_page_desc");
            Bundle bundle2 = getArguments();
            // With no arguments or no stored rule the hint falls back to COMM_RECENT.
            if (bundle2 == null || (serializable = bundle2.getSerializable("key_content_empty_desc")) == null) {
                serializable = ContentListType.COMM_RECENT;
            }
            Intrinsics.checkExpressionValueIsNotNull(serializable, "arguments?.getSerializab\u2026ntentFeedRule.COMM_RECENT");
            // Only COMM_POPULAR gets the popular-feed hint; every other rule, including the
            // COMM_RECENT default, gets the general one.
            textView2.setText(serializable == ContentListType.COMM_POPULAR ? requireContext().getString(R.string.no_video_popular_guide) : requireContext().getString(R.string.no_video_guide));
            ContentPageViewModel contentPageViewModel = this.contentEmptyViewModel;
            if (contentPageViewModel != null) {
                // Content updates that pass FlushFilter are handled on the main thread, first by
                // LoginFragmentRemover and then by LoginFragmentShower.
                contentPageViewModel.contentSubject.toObservable(this).filter(FlushFilter.INSTANCE).observeOn(AndroidSchedulers.mainThread()).doOnNext(new LoginFragmentRemover<>(this)).doOnNext(new LoginFragmentShower<>(this)).subscribe();
                ContentPageViewModel contentPageViewModel2 = this.contentEmptyViewModel;
                if (contentPageViewModel2 != null) {
                    // Delete results reach CommunityRefreshConsumer with code 1 on the main
                    // thread.
                    contentPageViewModel2.deleteResultSubject.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CommunityRefreshConsumer<>(1, this)).subscribe();
                    ContentBookViewModel contentBookViewModel2 = this.contentBookViewModel;
                    if (contentBookViewModel2 != null) {
                        // Page-state changes from the content book pass through
                        // LoginFragmentRemover2 and then LoginFragmentConsumer with code 0, on the
                        // main thread.
                        contentBookViewModel2.pageStateSubject.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new LoginFragmentRemover2<>(this)).doOnNext(new LoginFragmentConsumer<>(0, this)).subscribe();
                        LifecycleLiveData lifecycleLiveData = this.loginItem;
                        if (lifecycleLiveData != null) {
                            // Login items reach LoginFragmentConsumer with code 1 only after
                            // passing both GuestFilter and OwnerFilter.
                            lifecycleLiveData.toObservable(this).filter(GuestFilter.INSTANCE).filter(new OwnerFilter<>(this)).doOnNext(new LoginFragmentConsumer<>(1, this)).subscribe();
                            CompositeDisposable compositeDisposable = this.disposables;
                            ContentBookViewModel contentBookViewModel3 = this.contentBookViewModel;
                            if (contentBookViewModel3 != null) {
                                // This is the only subscription held in disposables, so it is the
                                // one cut off in onDestroyView; values reach
                                // CommunityRefreshConsumer with code 0 when LoginStateFilter
                                // passes them.
                                compositeDisposable.add(contentBookViewModel3.scrollEnabledSubject.filter(new LoginStateFilter<>(this)).doOnNext(new CommunityRefreshConsumer<>(0, this)).subscribe());
                                ContentPageViewModel contentPageViewModel3 = this.contentEmptyViewModel;
                                if (contentPageViewModel3 != null) {
                                    // Set before the combined stream below is subscribed, so the
                                    // view model already holds the id when the first combined
                                    // value arrives.
                                    contentPageViewModel3.communityId = getCommunityViewMeta().communityMeta.getCommunityId();
                                    CompositeDisposable viewModelDisposables = contentPageViewModel3.disposables;
                                    // The view model's userSessionManager must be assigned or this
                                    // throws; combineLatest emits nothing until both the session
                                    // and refreshTrigger have produced a value.
                                    UserStore userStore = contentPageViewModel3.userSessionManager;
                                    if (userStore != null) {
                                        // Session changes and refreshTrigger pass through
                                        // PairCreator and NotBlockedFilter to ActionResultHandler.
                                        // The subscription is kept in the view model's own
                                        // disposables, not this fragment's.
                                        viewModelDisposables.add(Observable.combineLatest(userStore.observeSession(), contentPageViewModel3.refreshTrigger, PairCreator.INSTANCE).filter(NotBlockedFilter.INSTANCE).doOnNext(new ActionResultHandler<>(contentPageViewModel3)).subscribe());
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("contentEmptyViewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("contentBookViewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("loginItem");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("contentBookViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentEmptyViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("contentEmptyViewModel");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "view");
        throw null;
    }

    @Override
    public void selectBy(ContentPageChangeSource contentPageChangeSource) {
        // Throws if the view meta lacks a community meta, besides the NPE getCommunityViewMeta
        // raises when the view meta itself is missing.
        CommunityMeta communityMeta = getCommunityViewMeta().communityMeta;
        if (communityMeta == null) {
            Intrinsics.checkParameterIsNotNull(null, "meta");
            throw null;
        }
        // Copies the community's id, name, logo path, member count, joined flag and authority
        // level into the info passed to the content book; the change source argument is not read.
        ContentPageCommunityInfo contentPageCommunityInfo = new ContentPageCommunityInfo(communityMeta.getCommunityId(), communityMeta.getCommunityName(), communityMeta.getRoundLogoImagePath(), communityMeta.getMemberCount(), communityMeta.getJoined(), communityMeta.getCommunityAuthorityLevel(), null, null, 192);
        ContentBookViewModel contentBookViewModel2 = this.contentBookViewModel;
        if (contentBookViewModel2 != null) {
            contentBookViewModel2.pageListSubject.o(contentPageCommunityInfo);
            // The state becomes SELECTED only after the info was handed to pageListSubject; an
            // unassigned contentBookViewModel throws before the state changes.
            this.selectionState = ContentBookScrollState.SELECTED;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentBookViewModel");
        throw null;
    }

    /**
     * Same per-id view cache as the join page: returns null, without caching, while there is no
     * view.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCloseRequested() {
        // Clears only the view cache; the scroll subscription stays until onDestroyView.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onReset() {
    }
}
