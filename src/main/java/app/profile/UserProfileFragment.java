/*
 * Profile screen for one user, optionally inside a community. onViewCreated copies the user id and
 * community id from the arguments into the injected CommunityUserViewModel. It then subscribes the
 * fragment to that view model's streams and to click streams from its views, and finally starts
 * loadUserInfo. Consumers on those streams call back into the static helpers here, which rebuild
 * the option menu and the relation shown in the detail view. Views are found through viewCache,
 * which onDestroyView and onCloseRequested empty. Injected fields must be set before
 * onViewCreated, or it throws.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.account.BlockStatus;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.common.ui.BaseFragment;
import app.common.ui.CommonDialogItem;
import app.common.ui.ErrorToaster;
import app.community.MemberRole;
import app.content.page.UserFeedViewModel;
import app.follow.FollowStatus;
import app.paging.TaggedFragmentFactory;
import app.ResourceIds;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.community.CommunityUserInfo;
import io.venti.presentation.common.widget.VentiSwipeRefreshLayout;
import io.venti.presentation.user.UserProfileDetailView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import unnamed.BlockStatusConsumer;
import unnamed.DialogConsumer;
import unnamed.FollowCountPredicate;
import unnamed.RefreshConsumer;
import unnamed.UserProfileActionHandler2;
import unnamed.UserProfileInfoConsumer;

public final class UserProfileFragment extends BaseFragment {
  public TaggedFragmentFactory navigationHelper;
  public AmplitudeLogger ventiAmplitude;
  public UserStore userSessionManager;
  public com.bumptech.glide.RequestManager requestManager;

  /**
   * When true, the next onResume clears it and reloads user info once.
   */
  public boolean needsRefresh;
  public boolean isResumed;

  public CommunityUserViewModel userProfileViewModel;
  public UserFeedViewModel contentFeedViewModel;
  public ErrorToaster ventiErrorToast;
  public HashMap viewCache;
  /**
   * Rebuilt from scratch by buildMenuItems: a block or unblock entry comes first, then an optional
   * ban entry.
   */
  public final ArrayList<CommonDialogItem> menuItems = new ArrayList<>();
  /**
   * Stays NONE until updateUserRelation runs; after that it holds the value last given to the
   * detail view.
   */
  public RelationStatus userRelation = RelationStatus.NONE;
  /**
   * Holds subscriptions tied to the view. onDestroyView clears it rather than disposing it, so it
   * can take new subscriptions when the view is created again.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Collapses the app bar once the offset i passes the detail view's height. With a 600px detail
   * view, 601 collapses it and 600 leaves it unchanged; this method never expands the bar again.
   */
  public static final void applyScrollOffset(UserProfileFragment userProfileFragment, int i) {
    UserProfileDetailView userProfileDetailView = (UserProfileDetailView) userProfileFragment.getViewById(ResourceIds.fr_user_profile_detail);
    Intrinsics.checkExpressionValueIsNotNull(userProfileDetailView, "fr_user_profile_detail");
    if (i > userProfileDetailView.getHeight()) {
      ((AppBarLayout) userProfileFragment.getViewById(ResourceIds.fr_user_profile_appbar)).setExpanded(false);
    }
  }

  /**
   * Ordinals 0 and 1 of the block status add a block entry, ordinals 2 and 3 add an unblock entry,
   * and any other ordinal adds neither. A ban entry, whose action is BanDialogShower, is added
   * only when memberRole is LEADER and the user is not already community-blocked. Clearing first
   * means repeated calls never duplicate entries.
   */
  public static final void buildMenuItems(UserProfileFragment userProfileFragment, BlockStatus blockStatus, MemberRole memberRole, CommunityUserInfo communityUserInfo) {
    userProfileFragment.menuItems.clear();
    int ordinal = blockStatus.ordinal();
    if (ordinal != 0 && ordinal != 1) {
      if (ordinal == 2 || ordinal == 3) {
        ArrayList<CommonDialogItem> arrayList = userProfileFragment.menuItems;
        String string = userProfileFragment.requireContext().getString(io.venti.R.string.profile_unblock);
        Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri\u2026R.string.profile_unblock)");
        arrayList.add(new CommonDialogItem(string, false, new UnblockUserDialogAction(userProfileFragment, communityUserInfo)));
      }
    } else {
      ArrayList<CommonDialogItem> arrayList2 = userProfileFragment.menuItems;
      String string2 = userProfileFragment.requireContext().getString(io.venti.R.string.profile_block);
      Intrinsics.checkExpressionValueIsNotNull(string2, "requireContext().getString(R.string.profile_block)");
      arrayList2.add(new CommonDialogItem(string2, false, new BlockUserDialogAction(userProfileFragment, communityUserInfo)));
    }
    if (memberRole == MemberRole.LEADER && !communityUserInfo.getCommunityBlocked()) {
      ArrayList<CommonDialogItem> arrayList3 = userProfileFragment.menuItems;
      String string3 = userProfileFragment.requireContext().getString(io.venti.R.string.community_ban);
      Intrinsics.checkExpressionValueIsNotNull(string3, "requireContext().getString(R.string.community_ban)");
      arrayList3.add(new CommonDialogItem(string3, false, new BanDialogShower(userProfileFragment, communityUserInfo)));
    }
  }

  /** UserProfileInfoConsumer's name for {@link #buildMenuItems}. */
  public static final void updateProfileOption(UserProfileFragment userProfileFragment, BlockStatus blockStatus, MemberRole memberRole, CommunityUserInfo communityUserInfo) {
    buildMenuItems(userProfileFragment, blockStatus, memberRole, communityUserInfo);
  }

  /**
   * Picks the relation shown in the detail view. A signed-in user whose id matches this profile
   * gets MY, and nothing else is checked. Otherwise blocking outranks following: BLOCKING or
   * BLOCK_EACH_OTHER gives BLOCKING even when followStatus is FOLLOWING. FOLLOWING and
   * MUTUAL_FOLLOW keep the FOLLOWING default, FOLLOWED gives FOLLOWED, and anything else gives
   * NONE.
   */
  public static final void updateUserRelation(UserProfileFragment userProfileFragment, FollowStatus followStatus, BlockStatus blockStatus) {
    RelationStatus relationStatus;
    RelationStatus relationStatus2 = RelationStatus.FOLLOWING;
    UserStore userStore = userProfileFragment.userSessionManager;
    if (userStore != null) {
      // Guests skip the self check, so a guest never gets MY.
      if (userStore.getUserKey().isUser()) {
        UserStore userStore2 = userProfileFragment.userSessionManager;
        if (userStore2 != null) {
          if (userStore2.getUserKey().getId() == userProfileFragment.getUserId()) {
            relationStatus = RelationStatus.MY;
            userProfileFragment.userRelation = relationStatus;
            ((UserProfileDetailView) userProfileFragment.getViewById(ResourceIds.fr_user_profile_detail)).setUserRelation(userProfileFragment.userRelation);
            return;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
          throw null;
        }
      }
      if (blockStatus == BlockStatus.BLOCK_EACH_OTHER || blockStatus == BlockStatus.BLOCKING) {
        relationStatus2 = RelationStatus.BLOCKING;
      } else if (!(followStatus == FollowStatus.FOLLOWING || followStatus == FollowStatus.MUTUAL_FOLLOW)) {
        relationStatus2 = followStatus == FollowStatus.FOLLOWED ? RelationStatus.FOLLOWED : RelationStatus.NONE;
      }
      relationStatus = relationStatus2;
      userProfileFragment.userRelation = relationStatus;
      ((UserProfileDetailView) userProfileFragment.getViewById(ResourceIds.fr_user_profile_detail)).setUserRelation(userProfileFragment.userRelation);
      return;
    }
    // The session manager is required even for guests; without it this throws before any relation
    // is set.
    Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
    throw null;
  }

  /** BlockStatusConsumer2's name for {@link #updateUserRelation}. */
  public static final void applyFollowAndBlockStatus(UserProfileFragment userProfileFragment, FollowStatus followStatus, BlockStatus blockStatus) {
    updateUserRelation(userProfileFragment, followStatus, blockStatus);
  }

  /**
   * Creates viewCache on first use and stores each lookup under its id. It returns null when the
   * fragment has no root view, and nothing is cached in that case. A null result from findViewById
   * is stored too, but a stored null counts as a miss, so the next call searches again.
   */
  public View getViewById(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    HashMap hashMap = this.viewCache;
    View view2 = (View) (hashMap != null ? hashMap.get(i) : null);
    if (view2 == null) {
      View view3 = getView();
      if (view3 == null) {
        return null;
      }
      view2 = view3.findViewById(i);
      if (this.viewCache == null) {
        this.viewCache = new HashMap();
      }
      HashMap hashMap2 = this.viewCache;
      if (hashMap2 != null) {
        hashMap2.put(i, view2);
      }
    }
    return view2;
  }

  /** AppBarOffsetListener2's name for {@link #getViewById}. */
  public View findCachedViewById(int i) {
    return getViewById(i);
  }

  /** ProfileDetailBindConsumer's name for {@link #getViewById}. */
  public View findViewCached(int i) {
    return getViewById(i);
  }

  /**
   * Reads key_user_id from the arguments. Missing arguments and a missing key both give 0.
   */
  public final long getUserId() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      return bundle.getLong("key_user_id");
    }
    return 0;
  }

  /**
   * BanCommunityAction reaches the view model through this getter. It throws a Kotlin
   * uninitialized-property exception if the view model was never injected.
   */
  public final CommunityUserViewModel getUserProfileViewModel() {
    CommunityUserViewModel communityUserViewModel = this.userProfileViewModel;
    if (communityUserViewModel != null) {
      return communityUserViewModel;
    }
    Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
    throw null;
  }

  /**
   * Same contract as getUserProfileViewModel, applied to the session manager.
   */
  public final UserStore getUserSessionManager() {
    UserStore userStore = this.userSessionManager;
    if (userStore != null) {
      return userStore;
    }
    Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
    throw null;
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The layout is inflated without attaching to the container, because the fragment manager adds
    // the returned view itself.
    if (layoutInflater != null) {
      return layoutInflater.inflate(io.venti.R.layout.fragment_user_profile, viewGroup, false);
    }
    Intrinsics.checkParameterIsNotNull(null, "inflater");
    throw null;
  }

  /**
   * Throws if the logger was never injected, instead of returning null.
   */
  public final AmplitudeLogger getVentiAmplitude() {
    AmplitudeLogger amplitudeLogger = this.ventiAmplitude;
    if (amplitudeLogger != null) {
      return amplitudeLogger;
    }
    Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
    throw null;
  }

  /** UserProfileActionHandler2's name for {@link #getVentiAmplitude}. */
  public final AmplitudeLogger getAmplitude() {
    return getVentiAmplitude();
  }

  @Override
  public void onDestroyView() {
    // Subscriptions end before the views go away, so no consumer touches a destroyed view.
    this.disposables.clear();
    super.onDestroyView();
    // Emptying the cache matters because the next onCreateView inflates new views; old entries
    // would point at the previous hierarchy.
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is used up here, so each request gives exactly one reload no matter how many
    // resumes follow.
    if (this.needsRefresh) {
      this.needsRefresh = false;
      CommunityUserViewModel communityUserViewModel = this.userProfileViewModel;
      if (communityUserViewModel != null) {
        communityUserViewModel.loadUserInfo(false);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
        throw null;
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (view == null) {
      Intrinsics.checkParameterIsNotNull(null, "view");
      throw null;
    }
    CommunityUserViewModel communityUserViewModel = this.userProfileViewModel;
    if (communityUserViewModel != null) {
      long userId = getUserId();
      Bundle bundle2 = getArguments();
      // When arguments exist, getLong returns 0 for a missing key. communityId is therefore null
      // only when there are no arguments at all.
      Long communityId = bundle2 != null ? Long.valueOf(bundle2.getLong("key_community_id")) : null;
      communityUserViewModel.userId = userId;
      communityUserViewModel.communityId = communityId;
      CompositeDisposable compositeDisposable = communityUserViewModel.disposables;
      UserStore viewModelSessionManager = communityUserViewModel.userSessionManager;
      if (viewModelSessionManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
        throw null;
      }
      // After both sources have emitted once, this emits a pair whenever the non-guest state or a
      // navigation event changes. Pairs that pass NotHandledFilter are mapped to a follow action
      // for userId. The subscription goes into the view model's own container, not this
      // fragment's, so onDestroyView does not end it.
      compositeDisposable.add(Observable.combineLatest(viewModelSessionManager.observeNotGuest(), communityUserViewModel.navigationEvents, PairZipper.INSTANCE).filter(NotHandledFilter.INSTANCE).flatMapSingle(new FollowActionMapper<>(communityUserViewModel, userId)).subscribe());
      ((AppBarLayout) getViewById(ResourceIds.fr_user_profile_appbar)).addOnOffsetChangedListener(new AppBarOffsetListener2(this));
      Activity activity = getActivity();
      // The window changes are skipped when the fragment has no activity.
      if (activity != null) {
        Window window = activity.getWindow();
        if (window != null) {
          // Changes window flags and system UI visibility and sets the status bar colour to 0; the
          // parent's top padding is then adjusted below.
          window.clearFlags(67108864);
          window.addFlags(Integer.MIN_VALUE);
          View decorView = window.getDecorView();
          Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
          decorView.setSystemUiVisibility(9216);
          window.setStatusBarColor(0);
        }
      }
      ((VentiSwipeRefreshLayout) getViewById(ResourceIds.fr_user_profile_refresh)).setColorSchemeResources(io.venti.R.color.colorAccent);
      Context context = requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      ConstraintLayout constraintLayout = (ConstraintLayout) getViewById(ResourceIds.fr_user_profile_parent);
      Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fr_user_profile_parent");
      Resources resources = context.getResources();
      // Looks up the platform dimension status_bar_height; an identifier of 0 means it was not
      // found, and the existing top padding is kept. For example, a 72px status bar gives the
      // parent a top padding of 72.
      int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
      int paddingTop = identifier > 0 ? resources.getDimensionPixelSize(identifier) : constraintLayout.getPaddingTop();
      constraintLayout.setPadding(constraintLayout.getPaddingLeft(), paddingTop + 0, constraintLayout.getPaddingRight(), constraintLayout.getPaddingBottom());
      CommunityUserViewModel communityUserViewModel2 = this.userProfileViewModel;
      if (communityUserViewModel2 != null) {
        // Each user-info value runs UserProfileInfoConsumer 0 to 3, in that order, on the main
        // thread. Streams built with toObservable(this) are passed the fragment, and their
        // subscriptions are not added to disposables.
        communityUserViewModel2.userInfo.toObservable(this).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new UserProfileInfoConsumer<>(0, this))
            .doOnNext(new UserProfileInfoConsumer<>(1, this))
            .doOnNext(new UserProfileInfoConsumer<>(2, this))
            .doOnNext(new UserProfileInfoConsumer<>(3, this))
            .subscribe();
        CommunityUserViewModel communityUserViewModel3 = this.userProfileViewModel;
        if (communityUserViewModel3 != null) {
          communityUserViewModel3.followInfo.toObservable(this).doOnNext(new ProfileDetailBindConsumer<>(this)).subscribe();
          CommunityUserViewModel communityUserViewModel4 = this.userProfileViewModel;
          if (communityUserViewModel4 != null) {
            // This second user-info subscription runs consumer 4 only for values that
            // NotLoadingFilter lets through.
            communityUserViewModel4.userInfo.toObservable(this).filter(new NotLoadingFilter<>(this)).doOnNext(new UserProfileInfoConsumer<>(4, this)).subscribe();

            CommunityUserViewModel communityUserViewModel5 = this.userProfileViewModel;
            if (communityUserViewModel5 != null) {
              // refreshing drives RefreshConsumer 0 at once, while loading drives RefreshConsumer
              // 1 only after a 300 ms delay.
              communityUserViewModel5.refreshing.toObservable(this).doOnNext(new RefreshConsumer<>(0, this)).subscribe();
              CommunityUserViewModel communityUserViewModel6 = this.userProfileViewModel;
              if (communityUserViewModel6 != null) {
                // delay moves emissions to RxJava's computation scheduler by default, so observeOn
                // returns them to the main thread before any view is touched.
                communityUserViewModel6.loading.toObservable(this).delay(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new RefreshConsumer<>(1, this)).subscribe();
                CommunityUserViewModel communityUserViewModel7 = this.userProfileViewModel;
                if (communityUserViewModel7 != null) {
                  // This plain subject subscription is added to disposables and ends in
                  // onDestroyView. For each member event, the ban toast runs before
                  // MemberActionConsumer.
                  this.disposables.add(communityUserViewModel7.communityMemberSubject.observeOn(AndroidSchedulers.mainThread()).doOnNext(new BanToastConsumer<>(this)).doOnNext(new MemberActionConsumer<>(this)).subscribe());
                  CommunityUserViewModel communityUserViewModel8 = this.userProfileViewModel;
                  if (communityUserViewModel8 != null) {
                    // Block status runs BlockStatusConsumer 0, then 1, then BlockStatusConsumer3,
                    // in that order.
                    communityUserViewModel8.blockStatus.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new BlockStatusConsumer<>(0, this)).doOnNext(new BlockStatusConsumer<>(1, this)).doOnNext(new BlockStatusConsumer3<>(this)).subscribe();
                    CommunityUserViewModel communityUserViewModel9 = this.userProfileViewModel;
                    if (communityUserViewModel9 != null) {
                      communityUserViewModel9.error.toObservable(this).doOnNext(new ErrorToastConsumer2<>(this)).subscribe();
                      UserFeedViewModel userFeedViewModel = this.contentFeedViewModel;
                      if (userFeedViewModel != null) {
                        // Page requests are turned into ints by IntValueMapper and passed to
                        // ScrollYConsumer on the main thread; this subscription is kept in
                        // disposables.
                        this.disposables.add(userFeedViewModel.pageRequests.observeOn(AndroidSchedulers.mainThread())
                            .map(IntValueMapper.INSTANCE).doOnNext(new ScrollYConsumer<>(this)).subscribe());
                        CommunityUserViewModel communityUserViewModel10 = this.userProfileViewModel;
                        if (communityUserViewModel10 != null) {
                          // For each nickname, LoginFragmentCloser runs before LoginFragmentAdder.
                          communityUserViewModel10.nickname.toObservable(this).observeOn(AndroidSchedulers.mainThread())
                              .doOnNext(new LoginFragmentCloser<>(this))
                              .doOnNext(new LoginFragmentAdder<>(this))
                              .subscribe();
                          // The refresh layout, the option image and the back image are each
                          // passed to a helper. Their streams drive DialogConsumer 0 and 1, 2, and
                          // 3 respectively.
                          k3.i.a.d.e.o.r.x0((VentiSwipeRefreshLayout) getViewById(ResourceIds.fr_user_profile_refresh))
                              .doOnNext(new DialogConsumer<>(0, this)).doOnNext(new DialogConsumer<>(1, this))
                              .subscribe();

                          k3.i.a.d.e.o.r.x((ImageView) getViewById(ResourceIds.fr_user_profile_option)).doOnNext(new DialogConsumer<>(2, this)).subscribe();

                          k3.i.a.d.e.o.r.x((ImageView) getViewById(ResourceIds.fr_user_profile_back)).doOnNext(new DialogConsumer<>(3, this)).subscribe();

                          // The three click streams from the detail view are kept as Disposables
                          // and added to disposables together below. Follower and following clicks
                          // go through only when FollowCountPredicate 0 or 1 allows them.
                          Disposable relationClicks = ((UserProfileDetailView) getViewById(ResourceIds.fr_user_profile_detail)).getClickRelation()
                              .doOnNext(new UserProfileActionHandler2<>(0, this)).subscribe();
                          Disposable followerClicks = ((UserProfileDetailView) getViewById(ResourceIds.fr_user_profile_detail)).getClickFollower()
                              .filter(new FollowCountPredicate<>(0, this))
                              .doOnNext(new UserProfileActionHandler2<>(1, this)).subscribe();
                          Disposable followingClicks = ((UserProfileDetailView) getViewById(ResourceIds.fr_user_profile_detail)).getClickFollowing()
                              .filter(new FollowCountPredicate<>(1, this))
                              .doOnNext(new UserProfileActionHandler2<>(2, this)).subscribe();
                          CommunityUserViewModel communityUserViewModel11 = this.userProfileViewModel;
                          if (communityUserViewModel11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
                            throw null;
                          }
                          // Both inputs of the combined stream below use toAlwaysObservable.
                          Observable userProfileChanges = communityUserViewModel11.userProfileLive.toAlwaysObservable();
                          CommunityUserViewModel communityUserViewModel12 = this.userProfileViewModel;
                          if (communityUserViewModel12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
                            throw null;
                          }
                          // combineLatest waits until the profile and the user info have each
                          // emitted once, then emits on every change of either. CommunityZipper
                          // merges the pair, and BlockStatusConsumer2 receives the result on the
                          // main thread.
                          this.disposables.addAll(relationClicks, followerClicks, followingClicks,
                              Observable.combineLatest(userProfileChanges, communityUserViewModel12.userInfo.toAlwaysObservable(), CommunityZipper.INSTANCE).observeOn(AndroidSchedulers.mainThread())
                                  .doOnNext(new BlockStatusConsumer2<>(this)).subscribe());
                          CommunityUserViewModel communityUserViewModel13 = this.userProfileViewModel;
                          if (communityUserViewModel13 != null) {
                            // The first load starts only after every stream above is subscribed.
                            communityUserViewModel13.loadUserInfo(false);
                            return;
                          }
                          Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
                          throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
                        throw null;
                      }
                      // This message names contentFeedUserProfileViewModel for the
                      // contentFeedViewModel field.
                      Intrinsics.throwUninitializedPropertyAccessException("contentFeedUserProfileViewModel");
                      throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
                    throw null;
                  }
                  Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
                  throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
                throw null;
              }
              Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
              throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
            throw null;
          }
          Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("userProfileViewModel");
    throw null;
  }

  /**
   * Closing only empties the view cache; subscriptions stay in place until onDestroyView.
   */
  @Override // app.common.ui.BaseFragment
  public void onCloseRequested() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }
}
