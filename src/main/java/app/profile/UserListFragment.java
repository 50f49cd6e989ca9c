/*
 * Displays a list of users in a RecyclerView and routes follow actions through a
 * UserListViewModel. The list's ids and ProfileListType come from a UserListArg in the arguments,
 * with an empty list and USER_FOLLOWER as defaults. onViewCreated builds the adapter with
 * itemListener, pushes the ids and type into the view model, subscribes the view to the model's
 * streams and finally starts loading. Follow clicks become RequestLoginEvents that a pipeline
 * combined with userSessionManager resolves, while unfollow and remove-follower call the follow
 * API directly. requestManager and userListViewModel must be assigned before the view is created.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.account.UserStore;
import app.common.ui.BaseFragment;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.follow.FollowRepository;
import app.follow.RemoveFollowerAckMapper;
import app.follow.UnfollowAckMapper;
import app.referrer.ContentReferrer;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import io.venti.R;
import io.venti.presentation.common.widget.VentiSwipeRefreshLayout;
import io.venti.presentation.user.UserProfileActivity;
import com.bumptech.glide.RequestManager;

import java.util.HashMap;
import java.util.List;

import unnamed.FollowListEditClickListener;
import unnamed.UserListCountConsumer;

public final class UserListFragment extends BaseFragment {
    /**
     * A new adapter is created in each onViewCreated; requireAdapter throws if the field is read
     * before then.
     */
    public UserListAdapter adapter;
    /**
     * Maps view ids to looked-up views; it is created on first use and emptied in onDestroyView,
     * so a later view hierarchy never gets views from the destroyed one.
     */
    public HashMap viewCache;
    /**
     * Receives the adapter's row callbacks; each callback first throws through the parameter check
     * when given a null item.
     */
    public final UserItemListener itemListener = new UserItemListener() {
        @Override
        public void onFollowClick(UserItem userItem) {
            if (userItem == null) {
                Intrinsics.checkParameterIsNotNull(null, "userItem");
                throw null;
            }
            // Sends a login request event instead of following here; the latest login state
            // decides what to do.
            UserListFragment.this.getViewModel().changes.onNext(new RequestLoginEvent(UserAction.FOLLOW, userItem, false, 4));
        }

        @Override
        public void onUnfollowClick(UserItem userItem) {
            if (userItem == null) {
                Intrinsics.checkParameterIsNotNull(null, "userItem");
                throw null;
            }
            // Unfollows at once rather than going through the changes stream as follow does; on
            // success UserListEventTracker runs before UserBlockHandler, and the subscription
            // joins the view model's disposables.
            UserListViewModel viewModel = UserListFragment.this.getViewModel();
            long userId = userItem.userId;
            CompositeDisposable disposables = viewModel.disposables;
            FollowRepository followRepository = viewModel.followRepository;
            // The view model's followRepository must be injected by this point; otherwise an
            // uninitialized-property exception is thrown.
            if (followRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("followRepository");
                throw null;
            }
            Single single = followRepository.followApi().unfollow(userId).map(UnfollowAckMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(single, "followApi.unfollow(targe…            .map { true }");
            disposables.add(single.doOnSuccess(new UserListEventTracker<>(viewModel)).doOnSuccess(new UserBlockHandler<>(viewModel, userId)).subscribe());
        }

        @Override
        public void onRemoveFollowerClick(UserItem userItem) {
            if (userItem == null) {
                Intrinsics.checkParameterIsNotNull(null, "userItem");
                throw null;
            }
            // Removes the follower directly through the follow API; on success UserListPageTracker
            // runs first and then UserRemovalHandler with the same user id.
            UserListViewModel viewModel = UserListFragment.this.getViewModel();
            long userId = userItem.userId;
            CompositeDisposable disposables = viewModel.disposables;
            FollowRepository followRepository = viewModel.followRepository;
            if (followRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("followRepository");
                throw null;
            }
            Single single = followRepository.followApi().removeFollower(userId).map(RemoveFollowerAckMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(single, "followApi.removeFollower…            .map { true }");
            disposables.add(single.doOnSuccess(new UserListPageTracker<>(viewModel)).doOnSuccess(new UserRemovalHandler<>(viewModel, userId)).subscribe());
        }

        @Override
        public void onItemClick(UserItem userItem) {
            Long communityId = null;
            if (userItem == null) {
                Intrinsics.checkParameterIsNotNull(null, "userItem");
                throw null;
            }
            // Only community member lists pass a community id, taken as the first entry of
            // getUserIds, so such a list must carry at least one id or get(0) throws.
            if (UserListFragment.listTypeOf(UserListFragment.this) == ProfileListType.COMMUNITY_MEMBER) {
                communityId = UserListFragment.this.getUserIds().get(0);
            }
            // The referrer is chosen by the list type's ordinal: 0 and 2 give FOLLOWER_LIST, 1 and
            // 3 give FOLLOWING_LIST, and 4 gives MEMBERPAGE_LIST. For example, ordinal 3 reaches
            // the inner else and picks FOLLOWING_LIST; an ordinal above 4 throws
            // NoWhenBranchMatchedException.
            int ordinal = UserListFragment.this.getListType().ordinal();
            ContentReferrer referrer;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        referrer = ContentReferrer.FOLLOWER_LIST;
                    } else if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw new NoWhenBranchMatchedException();
                        }
                        referrer = ContentReferrer.MEMBERPAGE_LIST;
                    } else {
                        referrer = ContentReferrer.FOLLOWING_LIST;
                    }
                } else {
                    referrer = ContentReferrer.FOLLOWING_LIST;
                }
            } else {
                referrer = ContentReferrer.FOLLOWER_LIST;
            }
            Context context = UserListFragment.this.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            // communityId stays null for every list type except COMMUNITY_MEMBER.
            UserProfileActivity.start(context, userItem.userId, communityId, referrer);
        }
    };
    /**
     * The Glide request manager handed to the adapter; it must be set before onViewCreated, or
     * that method throws.
     */
    public RequestManager requestManager;
    /**
     * Must be assigned before onViewCreated; without it, getViewModel and most of the steps there
     * throw an uninitialized-property exception.
     */
    public UserListViewModel userListViewModel;
    /**
     * Holds the current view's combined follow pipeline so that onDestroyView can dispose it;
     * otherwise each recreated view would add another subscription to the same view model, and one
     * change could reach several pipelines.
     */
    private Disposable followDisposable;

    /**
     * A static accessor that returns the adapter, or throws when onViewCreated has not yet built
     * it.
     */
    public static final UserListAdapter requireAdapter(UserListFragment userListFragment) {
        UserListAdapter userListAdapter = userListFragment.adapter;
        if (userListAdapter != null) {
            return userListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public static final ProfileListType listTypeOf(UserListFragment userListFragment) {
        return userListFragment.getListType();
    }

    /**
     * A missing bundle, a missing UserListArg under "key_user_list_arg" or a null ids list each
     * yields the shared EmptyList.
     */
    public final List<Long> getUserIds() {
        UserListArg userListArg;
        List<Long> list;
        Bundle bundle = getArguments();
        return (bundle == null || (userListArg = (UserListArg) bundle.getParcelable("key_user_list_arg")) == null || (list = userListArg.ids) == null) ? EmptyList.INSTANCE : list;
    }

    /**
     * Falls back to USER_FOLLOWER when the bundle, the argument or its type is missing.
     */
    public final ProfileListType getListType() {
        UserListArg userListArg;
        ProfileListType type;
        Bundle bundle = getArguments();
        return (bundle == null || (userListArg = (UserListArg) bundle.getParcelable("key_user_list_arg")) == null || (type = userListArg.type) == null) ? ProfileListType.USER_FOLLOWER : type;
    }

    /**
     * Throws an uninitialized-property exception rather than returning null when no view model has
     * been assigned.
     */
    public final UserListViewModel getViewModel() {
        UserListViewModel userListViewModel2 = this.userListViewModel;
        if (userListViewModel2 != null) {
            return userListViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userListViewModel");
        throw null;
    }

    /**
     * Returns a stored view when there is one; otherwise it searches the current view and caches
     * the result. With no view it returns null and caches nothing. An id that is absent from the
     * layout caches null, which reads as a miss, so that id is searched again on every call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /** UserListCountConsumer's name for {@link #findViewCached}. */
    public View findCachedViewById(int i) {
        return findViewCached(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching to the container, so the fragment framework does the
        // attaching; a null inflater throws.
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_user_list, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both checks are needed because there is nothing to dispose before onViewCreated has run;
        // CompositeDisposable.remove also disposes the pipeline, which stops it from reacting to
        // later login or change events.
        if (this.followDisposable != null && this.userListViewModel != null) {
            this.userListViewModel.disposables.remove(this.followDisposable);
            this.followDisposable = null;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
        // Checked first because the adapter cannot be built without the request manager.
        RequestManager requestManager2 = this.requestManager;
        if (requestManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestManager");
            throw null;
        }
        this.adapter = new UserListAdapter(requestManager2, this.itemListener);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ResourceIds.fr_user_list_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "fr_user_list_rv");
        UserListAdapter userListAdapter = this.adapter;
        if (userListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(userListAdapter);
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(ResourceIds.fr_user_list_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "fr_user_list_rv");
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((RecyclerView) findViewCached(ResourceIds.fr_user_list_rv)).addOnScrollListener(new LoadMoreScrollListener(this));
        ((RecyclerView) findViewCached(ResourceIds.fr_user_list_rv)).addItemDecoration(new ItemSpacingDecoration(this));
        TextView textView = (TextView) findViewCached(ResourceIds.fr_user_list_edit);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fr_user_list_edit");
        textView.setVisibility(getListType() == ProfileListType.MY_FOLLOWER ? 0 : 4);
        ((TextView) findViewCached(ResourceIds.fr_user_list_edit)).setOnClickListener(new FollowListEditClickListener(0, this));
        ((ImageView) findViewCached(ResourceIds.fr_user_list_back)).setOnClickListener(new FollowListEditClickListener(1, this));
        // Window styling is skipped when the fragment has no activity or the activity has no
        // window.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(67108864);
                window.addFlags(Integer.MIN_VALUE);
                View decorView = window.getDecorView();
                Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
                decorView.setSystemUiVisibility(9216);
                window.setStatusBarColor(0);
            }
        }
        ((VentiSwipeRefreshLayout) findViewCached(ResourceIds.fr_user_list_refresh)).setColorSchemeResources(R.color.colorAccent);
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(ResourceIds.fr_user_list_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fr_user_list_layout");
        // Top padding becomes the status bar height when the system provides one
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the lookup returns 0, the current top padding is reused and setPadding leaves the
        // layout unchanged; with a status bar height of 63 pixels, the top padding becomes 63 and
        // the other sides keep their values.
        int dimensionPixelSize = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : constraintLayout.getPaddingTop();
        constraintLayout.setPadding(constraintLayout.getPaddingLeft(), dimensionPixelSize + 0, constraintLayout.getPaddingRight(), constraintLayout.getPaddingBottom());
        // Only community member lists replace the title with the member page string; other list
        // types keep the layout's title.
        if (getListType() == ProfileListType.COMMUNITY_MEMBER) {
            TextView textView2 = (TextView) findViewCached(ResourceIds.fr_user_list_title);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "fr_user_list_title");
            textView2.setText(requireContext().getString(R.string.memberpage_title));
        }
        UserListViewModel userListViewModel2 = this.userListViewModel;
        if (userListViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userListViewModel");
            throw null;
        }
        List<Long> userIds = getUserIds();
        ProfileListType listType = getListType();
        // The ids are appended rather than replacing the view model's list, so any ids it already
        // holds stay ahead of the new ones.
        userListViewModel2.userIds.addAll(userIds);
        userListViewModel2.listType = listType;
        UserStore userStore = userListViewModel2.userSessionManager;
        if (userStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // hasLoaded starts as the negation of the login state: true for a logged-out session and
        // false when logged in.
        userListViewModel2.hasLoaded = !userStore.isLoggedIn();
        CompositeDisposable disposables = userListViewModel2.disposables;
        UserStore userStore2 = userListViewModel2.userSessionManager;
        if (userStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // combineLatest emits only after both observeNotGuest and changes have produced a value,
        // and from then on pairs the latest change with every new login state. Pairs that
        // EnabledPairFilter rejects go no further, and FollowResultMapper turns each remaining
        // pair into a Single that flatMapSingle subscribes to.
        this.followDisposable = Observable.combineLatest(userStore2.observeNotGuest(), userListViewModel2.changes, PairZipper2.INSTANCE).filter(EnabledPairFilter.INSTANCE).flatMapSingle(new FollowResultMapper(userListViewModel2, listType)).subscribe();
        // The pipeline is kept both here and in followDisposable, so it is disposed either with
        // the view in onDestroyView or with the rest of the view model's disposables.
        disposables.add(this.followDisposable);
        UserListViewModel userListViewModel3 = this.userListViewModel;
        if (userListViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userListViewModel");
            throw null;
        }
        userListViewModel3.users.toObservable(this).doOnNext(new ProfileListConsumer<>(this)).subscribe();
        UserListViewModel userListViewModel4 = this.userListViewModel;
        if (userListViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userListViewModel");
            throw null;
        }
        // For each follow count, ReloadConsumer runs before UserListCountConsumer with selector 0.
        userListViewModel4.followCount.toObservable(this).doOnNext(new ReloadConsumer<>(this)).doOnNext(new UserListCountConsumer<>(0, this)).subscribe();
        UserListViewModel userListViewModel5 = this.userListViewModel;
        if (userListViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userListViewModel");
            throw null;
        }
        // Each selected user is mapped to an index by UserIndexFinder and filtered by
        // NonNegativePredicate; the switch to the main thread comes before UserListCountConsumer,
        // so that consumer runs there.
        userListViewModel5.selectedUser.toObservable(this).map(new UserIndexFinder<>(this)).filter(NonNegativePredicate.INSTANCE).observeOn(AndroidSchedulers.mainThread()).doOnNext(new UserListCountConsumer<>(1, this)).subscribe();
        UserListViewModel userListViewModel6 = this.userListViewModel;
        if (userListViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userListViewModel");
            throw null;
        }
        userListViewModel6.loading.toObservable(this).doOnNext(new RefreshConsumer<>(this)).subscribe();
        UserListViewModel userListViewModel7 = this.userListViewModel;
        if (userListViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userListViewModel");
            throw null;
        }
        // observeOn puts both consumers on the main thread, and for each item the old login dialog
        // is removed before a new one may be added.
        userListViewModel7.resultState.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new LoginFragmentCleaner<>(this)).doOnNext(new LoginFragmentShower<>(this)).subscribe();
        // Events from the swipe-refresh layout, obtained through k3.i.a.d.e.o.r.x0, are handed to
        // LoadingStateConsumer.
        k3.i.a.d.e.o.r.x0((VentiSwipeRefreshLayout) findViewCached(ResourceIds.fr_user_list_refresh)).doOnNext(new LoadingStateConsumer<>(this)).subscribe();
        UserListViewModel userListViewModel8 = this.userListViewModel;
        if (userListViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userListViewModel");
            throw null;
        }
        // Loading starts only after every stream above is subscribed, so the results it produces
        // reach consumers that are already attached.
        userListViewModel8.loadUsers(false);
    }

    /**
     * Empties the cache without touching the view, so the next findViewCached call for each id
     * searches the view again.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
