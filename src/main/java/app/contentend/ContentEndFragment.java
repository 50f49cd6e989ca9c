/*
 * Hosts a pager of content pages, with an optional community page beside it and a community
 * drawer, and runs a short swipe guide over them. onViewCreated wires listeners on the pager,
 * drawer and guide layout and subscribes to the view models' streams. Only then does it ask the
 * content end view model to load the meta read from the arguments. setupPager builds the recipes
 * from a content list and hands them to a new adapter. Views are fetched through a per-id cache
 * that onDestroyView empties together with the disposables, so a recreated view does not get stale
 * views. showNextGuide walks the guide items one step per call, using pageIndex.
 */
package app.contentend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import io.venti.R;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.common.CustomDrawerLayout;
import io.venti.presentation.community.CommunityDrawerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ResourceIds;
import app.RxPreferencesStore;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.common.ui.BaseFragment;
import app.community.contentbook.ContentBookViewModel;
import app.community.ui.CommunityViewModel;
import app.content.page.ContentCommunityViewMeta;
import app.content.page.ContentListType;
import app.counter.CounterStore;
import app.referrer.CommunityReferrer;

import unnamed.DrawerActionConsumer2;
import unnamed.NonNullBooleanFilter;
import unnamed.SwipeTouchListener;
import unnamed.ValueSetConsumer;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import com.bumptech.glide.RequestManager;
import com.f2prateek.rx.preferences2.Preference;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContentEndFragment extends BaseFragment {

	public CounterStore countManager;
	public UserStore userStore;
	public RequestManager requestManager;
	public AmplitudeLogger ventiAmplitude;

	public ContentBookViewModel contentBookViewModel;
	public ContentEndViewModel contentEndViewModel;
	public CommunityViewModel communityViewModel;
	/**
	 * Latest community id, replayed to late subscribers; setupPager hands it to each new pager
	 * adapter.
	 */
	public final BehaviorSubject<Long> communityIdSubject = BehaviorSubject.create();
	/**
	 * Drawer-open events; a PublishSubject keeps no value, so events sent before the combineLatest
	 * subscription in onViewCreated are lost.
	 */
	public final PublishSubject<Boolean> drawerOpenSubject = PublishSubject.create();
	/**
	 * Holds the onViewCreated subscriptions that are added to it; onDestroyView clears it rather
	 * than disposing it, so it can take new ones when the view is made again.
	 */
	public final CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * Index of the next guide item; showNextGuide reads it and then increments it, but only when
	 * the item list is present.
	 */
	public int pageIndex;
	public ContentEndPagerAdapter contentPagerAdapter;

	/**
	 * Step shown now; showNextGuide sets it, and sets DONE once the steps run out.
	 */
	public GuideStep guideStep;
	public boolean isGuideAnimating;
	/** Set once the content book has published its community info (ContentEndFlagConsumer). */
	public boolean shouldRequest;
	public final BehaviorSubject<Boolean> drawerVisibleSubject = BehaviorSubject.create();

	/**
	 * Maps a view id to the looked-up view; it is created on the first lookup and emptied on view
	 * destruction and on close requests.
	 */
	public HashMap viewCache;

	@Override
	public void onCloseRequested() {
		HashMap viewCache = this.viewCache;
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	/**
	 * Back is consumed in three stages, and the method always returns true: an open drawer is
	 * closed first, else a pager away from page 0 goes back to it, else the activity finishes.
	 */
	@Override
	public boolean handlesBackPress() {
		CustomDrawerLayout drawer = (CustomDrawerLayout) _$_findCachedViewById(ResourceIds.fr_content_end_drawer);
		Intrinsics.checkExpressionValueIsNotNull(drawer, "fr_content_end_drawer");
		View drawerView = drawer.findViewById(ResourceIds.fr_content_end_drawer_view);
		// A missing drawer view counts as closed instead of being passed to isDrawerOpen.
		if (drawerView != null ? drawer.isDrawerOpen(drawerView) : false) {
			((CustomDrawerLayout) _$_findCachedViewById(ResourceIds.fr_content_end_drawer)).closeDrawers();
			return true;
		}
		ViewPager pager = (ViewPager) _$_findCachedViewById(ResourceIds.fr_content_end_pager);
		Intrinsics.checkExpressionValueIsNotNull(pager, "fr_content_end_pager");
		if (pager.getCurrentItem() != 0) {
			ViewPager pager1 = (ViewPager) _$_findCachedViewById(ResourceIds.fr_content_end_pager);
			Intrinsics.checkExpressionValueIsNotNull(pager1, "fr_content_end_pager");
			pager1.setCurrentItem(0);
			return true;
		}
		Activity activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
		return true;
	}

	/**
	 * Returns the injected view model, throwing UninitializedPropertyAccessException if it was
	 * never set.
	 */
	public final CommunityViewModel getCommunityViewModel() {
		CommunityViewModel communityViewModel = this.communityViewModel;
		if (communityViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("communityViewModel");
			throw null;
		}
		return communityViewModel;
	}

	public final ContentEndViewModel getContentEndViewModel() {
		ContentEndViewModel contentEndViewModel = this.contentEndViewModel;
		if (contentEndViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentEndViewModel");
			throw null;
		}
		return contentEndViewModel;
	}

	/** ValueSetConsumer's name for {@link #getContentEndViewModel}. */
	public final ContentEndViewModel getEndViewModel() {
		return getContentEndViewModel();
	}

	/** The name the consumers of this fragment call the amplitude logger by. */
	public final AmplitudeLogger getAmplitude() {
		return getVentiAmplitude();
	}

	public final AmplitudeLogger getVentiAmplitude() {
		AmplitudeLogger ventiAmplitude = this.ventiAmplitude;
		if (ventiAmplitude == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
			throw null;
		}
		return ventiAmplitude;
	}

	/**
	 * Inflates without attaching to the container, because the fragment manager adds the returned
	 * view itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (inflater != null) {
			return inflater.inflate(R.layout.fragment_content_end, container, false);
		} else {
			Intrinsics.checkParameterIsNotNull(null, "inflater");
			throw null;
		}
	}

	/**
	 * The cache must be cleared here: its views belong to the destroyed hierarchy and would
	 * otherwise be returned for the next one.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		disposables.clear();
		HashMap viewCache = this.viewCache;
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	/**
	 * Every stream is subscribed before load runs. The drawer and community streams are wired only
	 * when the arguments allow the community page.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (view == null) {
			Intrinsics.checkParameterIsNotNull(null, "view");
			throw null;
		}
		ViewPager pager = (ViewPager) _$_findCachedViewById(ResourceIds.fr_content_end_pager);
		ContentEndPageChangeListener pageChangeListener = new ContentEndPageChangeListener(this);
		pager.addOnPageChangeListener(pageChangeListener);
		((ViewPager) _$_findCachedViewById(ResourceIds.fr_content_end_pager)).setOnTouchListener(new SwipeTouchListener(0, this));
		((CustomDrawerLayout) _$_findCachedViewById(ResourceIds.fr_content_end_drawer)).setOnTouchListener(new SwipeTouchListener(1, this));
		((ViewPager) _$_findCachedViewById(ResourceIds.fr_content_end_pager)).setOnTouchListener(new SwipeTouchListener(2, this));
		((ViewPager) _$_findCachedViewById(ResourceIds.fr_content_end_pager)).setPageTransformer(false, new ContentEndPageTransformer(this));
		((ConstraintLayout) _$_findCachedViewById(ResourceIds.fr_content_end_guide_layout)).setOnTouchListener(new SwipeTouchListener(3, this));
		((CustomDrawerLayout) _$_findCachedViewById(ResourceIds.fr_content_end_drawer)).setDrawerLockMode(1);
		((CustomDrawerLayout) _$_findCachedViewById(ResourceIds.fr_content_end_drawer)).addDrawerListener(new ContentEndDrawerListener(this));

		// Setup ViewModel outputs

		if (getContentMeta().style.ordinal() != 0) {
			// Entry styles other than the first constant read the content book view model: its
			// view meta first, then its page list through three consumers.
			ContentEndViewModel contentEndViewModel = this.contentEndViewModel;
			if (contentEndViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("contentEndViewModel");
				throw null;
			}
			contentEndViewModel.getViewMeta().toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ContentEndContentsConsumer<>(this)).subscribe();
			ContentBookViewModel contentBookViewModel = this.contentBookViewModel;
			if (contentBookViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("contentBookViewModel");
				throw null;
			}
			// For each page list, the consumers run in the order they were added: the flag
			// consumer first, then ValueSetConsumer variants 0 and 1.
			contentBookViewModel.pageListSubject.toObservable(this).doOnNext(new ContentEndFlagConsumer<>(this)).doOnNext(new ValueSetConsumer<>(0, this)).doOnNext(new ValueSetConsumer<>(1, this)).subscribe();
		} else {
			ContentEndViewModel contentEndViewModel = this.contentEndViewModel;
			if (contentEndViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("contentEndViewModel");
				throw null;
			}
			// The first entry style needs the community variant of the view model; any other type
			// throws IllegalArgumentException before this branch subscribes anything.
			if (!(contentEndViewModel instanceof CommunityEndViewModel)) {
				throw new IllegalArgumentException("Failed requirement.".toString());
			}

			contentEndViewModel.getViewMeta().toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CommunityJoinConsumer(this)).subscribe();
			ContentEndViewModel contentEndViewModel2 = this.contentEndViewModel;
			if (contentEndViewModel2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("contentEndViewModel");
				throw null;
			}
			((CommunityEndViewModel) contentEndViewModel2).feedRuleLiveData.toObservable(this).doOnNext(new ContentEndStyleConsumer<>(this)).subscribe();
		}

		ContentEndViewModel contentEndViewModel3 = this.contentEndViewModel;
		if (contentEndViewModel3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentEndViewModel");
			throw null;
		}
		// Guide items are observed in both branches; showNextGuide later reads their current
		// value.
		contentEndViewModel3.getItems().toObservable(this).doOnNext(new ContentEndItemsConsumer<>(this)).subscribe();

		ContentEndViewModel contentEndViewModel4 = this.contentEndViewModel;
		if (contentEndViewModel4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentEndViewModel");
			throw null;
		}
		// The meta passed here falls back to ContentEndMeta.DEFAULT when the arguments carry none.
		contentEndViewModel4.load(getContentMeta());
		ContentBookViewModel contentBookViewModel = this.contentBookViewModel;
		if (contentBookViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentBookViewModel");
			throw null;
		}
		disposables.add(
			contentBookViewModel.viewStateSubject.observeOn(AndroidSchedulers.mainThread()).doOnNext(new ContentEndNavigationConsumer<>(this)).subscribe()
		);

		// Without the community page, none of the join, drawer data or drawer click streams below
		// are subscribed.
		if (shouldShowCommunity()) {
			CommunityViewModel communityViewModel = this.communityViewModel;
			if (communityViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("communityViewModel");
				throw null;
			}
			disposables.add(communityViewModel.joinEvent.observeOn(AndroidSchedulers.mainThread()).doOnNext(new ContentEndCommunityConsumer<>(this)).subscribe());
			CommunityViewModel communityViewModel2 = this.communityViewModel;
			if (communityViewModel2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("communityViewModel");
				throw null;
			}
			// Only values passing NonNullBooleanFilter.DEFAULT_INSTANCE reach this consumer;
			// leftLiveData below uses ALT_INSTANCE, and it filters after switching to the main
			// thread.
			communityViewModel2.writeLiveData.toObservable(this).filter(NonNullBooleanFilter.DEFAULT_INSTANCE).observeOn(AndroidSchedulers.mainThread()).doOnNext(new DrawerActionConsumer2<>(8, this)).subscribe();
			CommunityViewModel communityViewModel3 = this.communityViewModel;
			if (communityViewModel3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("communityViewModel");
				throw null;
			}
			communityViewModel3.alertLiveData.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new DrawerActionConsumer2<>(9, this)).subscribe();
			CommunityViewModel communityViewModel4 = this.communityViewModel;
			if (communityViewModel4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("communityViewModel");
				throw null;
			}
			communityViewModel4.leftLiveData.toObservable(this).observeOn(AndroidSchedulers.mainThread()).filter(NonNullBooleanFilter.ALT_INSTANCE).doOnNext(new DrawerActionConsumer2<>(10, this)).subscribe();

			CompositeDisposable disposables = this.disposables;
			// Nine slots, one per subscription below, all added to disposables in one call so they
			// are cleared together.
			Disposable[] disposableArray = new Disposable[9];

			CommunityViewModel communityViewModel5 = this.communityViewModel;
			if (communityViewModel5 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("communityViewModel");
				throw null;
			}
			// distinctUntilChanged drops a state equal to the one before it, so the feed rule
			// consumer runs only when the state changes.
			disposableArray[0] = communityViewModel5.stateSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).doOnNext(new ContentEndFeedRuleConsumer<>(this)).subscribe();
			// combineLatest emits nothing until the drawer has opened once and the community data
			// has arrived, and after that it emits on every value from either source.
			PublishSubject<Boolean> drawerOpenSubject = this.drawerOpenSubject;
			CommunityViewModel communityViewModel6 = this.communityViewModel;
			if (communityViewModel6 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("communityViewModel");
				throw null;
			}
			// Combines drawer open events with the community data so the drawer is bound again on either.
			disposableArray[1] = Observable.combineLatest(drawerOpenSubject, communityViewModel6.communityLiveData.toObservable(this), CommunityMetaCombiner.INSTANCE).doOnNext(new ContentEndDrawerDataConsumer<>(this)).subscribe();
			// throttleFirst lets the first visibility value of each 300 ms window through and
			// drops the rest; values at 0, 100 and 350 ms pass only at 0 and 350.
			disposableArray[2] = drawerVisibleSubject.throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new DrawerActionConsumer2<>(0, this)).subscribe();
			// The click streams come from the drawer view, so that view must be in the layout
			// whenever the community page is shown.
			disposableArray[3] = ((CommunityDrawerView) _$_findCachedViewById(ResourceIds.fr_content_end_drawer_view)).getJoinClick().doOnNext(new ContentEndJoinConsumer<>(this)).subscribe();
			disposableArray[4] = ((CommunityDrawerView) _$_findCachedViewById(ResourceIds.fr_content_end_drawer_view)).getEditClick().doOnNext(new DrawerActionConsumer2<>(1, this)).subscribe();
			disposableArray[5] = ((CommunityDrawerView) _$_findCachedViewById(ResourceIds.fr_content_end_drawer_view)).getUploadClick().doOnNext(new DrawerActionConsumer2<>(2, this)).subscribe();
			disposableArray[6] = ((CommunityDrawerView) _$_findCachedViewById(ResourceIds.fr_content_end_drawer_view)).getShareClick().doOnNext(new DrawerActionConsumer2<>(3, this)).subscribe();
			// Popular and recent clicks each drive two consumers, which run in order on every
			// click.
			disposableArray[7] = ((CommunityDrawerView) _$_findCachedViewById(ResourceIds.fr_content_end_drawer_view)).getPopularClick().doOnNext(new DrawerActionConsumer2<>(4, this)).doOnNext(new DrawerActionConsumer2<>(5, this)).subscribe();
			disposableArray[8] = ((CommunityDrawerView) _$_findCachedViewById(ResourceIds.fr_content_end_drawer_view)).getRecentClick().doOnNext(new DrawerActionConsumer2<>(6, this)).doOnNext(new DrawerActionConsumer2<>(7, this)).subscribe();

			disposables.addAll(disposableArray);
		}
	}

	/*
	 * Args
	 */
	public final ContentEndMeta getContentMeta() {
		// The meta from the arguments wins; without arguments or that key, ContentEndMeta.DEFAULT
		// is returned, so the result is never null.
		Bundle arguments = getArguments();
		ContentEndMeta parcelable;
		if (arguments != null) {
			parcelable = (ContentEndMeta) arguments.getParcelable("key_content_end_meta");
			if (parcelable != null) {
				return parcelable;
			}
		}
		ContentEndMeta empty = ContentEndMeta.EMPTY;
		parcelable = ContentEndMeta.DEFAULT;
		return parcelable;
	}
	/**
	 * Falls back to ContentEndSource.NONE when the arguments, the meta or its style is missing.
	 */
	public final ContentEndSource getEntryPoint() {
		Bundle arguments = getArguments();
		ContentEndSource style;
		if (arguments != null) {
			ContentEndMeta parcelable = (ContentEndMeta) arguments.getParcelable("key_content_end_meta");
			if (parcelable != null) {
				style = parcelable.style;
				if (style != null) {
					return style;
				}
			}
		}
		style = ContentEndSource.NONE;
		return style;
	}
	public final boolean shouldShowCommunity() {
		Bundle arguments = getArguments();
		// With no arguments bundle this is true, but a bundle lacking the key gives false, because
		// Bundle.getBoolean defaults to false.
		return arguments != null ? arguments.getBoolean("key_show_community") : true;
	}

	/**
	 * Each call shows the guide item at pageIndex and advances the index; past the end of the
	 * list, or with no list, the guide fades out. With items [SWIPE_VERTICAL, SWIPE_HORIZONTAL]
	 * and pageIndex 0, three calls show vertical, then horizontal, then fade, leaving pageIndex at
	 * 3.
	 */
	public static final void showNextGuide(ContentEndFragment fragment) {
		// Find next step
		GuideStep defaultStep = GuideStep.DONE;
		ContentEndViewModel contentEndViewModel = fragment.contentEndViewModel;

		if (contentEndViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentEndViewModel");
			throw null;
		}
		List<GuideStep> list = (List<GuideStep>) contentEndViewModel.getItems().getValue();
		GuideStep step;
		// Because && short-circuits, a null list leaves pageIndex unchanged; otherwise the index
		// is read and then incremented, even when it is already out of range.
		if (list != null && (step = (GuideStep) CollectionsKt.getOrNull(list, fragment.pageIndex ++)) != null) {
		} else {
			step = defaultStep;
		}

		// Animate guide
		switch (step) {
			case SWIPE_VERTICAL: {
				((TextView) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_text)).setText(fragment.getString(R.string.video_guide_swipe));
				((LottieAnimationView) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_lottie)).setAnimation("swipeguide.json");
				((ConstraintLayout) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_layout)).setVisibility(View.VISIBLE);
				((LottieAnimationView) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_lottie)).playAnimation();
				fragment.guideStep = GuideStep.SWIPE_VERTICAL;
				CounterStore countManager = fragment.countManager;
				if (countManager == null) {
					Intrinsics.throwUninitializedPropertyAccessException("countManager");
					throw null;
				}
				RxPreferencesStore countPrefs = countManager.countPrefs;
				if (countPrefs == null) {
					Intrinsics.throwUninitializedPropertyAccessException("countPrefs");
					throw null;
				}
				// Records in preferences, under this key, that the vertical guide has appeared;
				// the default false applies only until the first set.
				Preference<Boolean> d1 = countPrefs.rxPreferences.getBoolean("swipeVerticalGuideAppeared", Boolean.FALSE);
				Boolean b = Boolean.TRUE;
				d1.set(b);
				break;
			}
			case SWIPE_HORIZONTAL: {
				((TextView) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_text)).setText(fragment.getString(R.string.community_guide_swipe));
				((LottieAnimationView) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_lottie)).setAnimation("swipeguide_community.json");
				((ConstraintLayout) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_layout)).setVisibility(View.VISIBLE);
				((LottieAnimationView) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_lottie)).playAnimation();
				fragment.guideStep = GuideStep.SWIPE_HORIZONTAL;
				CounterStore countManager = fragment.countManager;
				if (countManager == null) {
					Intrinsics.throwUninitializedPropertyAccessException("countManager");
					throw null;
				}
				RxPreferencesStore countPrefs = countManager.countPrefs;
				if (countPrefs == null) {
					Intrinsics.throwUninitializedPropertyAccessException("countPrefs");
					throw null;
				}
				// Records the same for the horizontal guide, under its own key.
				Preference<Boolean> d1 = countPrefs.rxPreferences.getBoolean("swipeDrawerGuideAppeared", Boolean.FALSE);
				Boolean b = Boolean.TRUE;
				d1.set(b);
				break;
			}
			// DONE, or any step without its own case, ends the guide. Listeners are removed before
			// the cancel so they do not react to it, and then the layout fades from opaque to
			// clear over 200 ms with a decelerating curve.
			default: {
				fragment.guideStep = defaultStep;
				((LottieAnimationView) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_lottie)).removeAllAnimatorListeners();

				LottieAnimationView view = (LottieAnimationView) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_lottie);
				view.cancelAnimation();

				AlphaAnimation animation = new AlphaAnimation(1f, 0f);
				animation.setInterpolator(new DecelerateInterpolator());
				animation.setDuration(200);
				animation.setAnimationListener(new ContentEndGuideAnimationListener(fragment));
				((ConstraintLayout) fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_layout)).startAnimation(animation);
			}
		}
	}

	/** SwipeTouchListener's name for {@link #showNextGuide}: a lifted guide touch moves the guide on. */
	public static final void onGuideTouchReleased(ContentEndFragment fragment) {
		showNextGuide(fragment);
	}
	/**
	 * Static form of shouldShowCommunity, used by setupPager.
	 */
	public static final boolean isShowingCommunity(ContentEndFragment fragment) {
		return fragment.shouldShowCommunity();
	}
	/**
	 * Builds the content book recipe and, when the community page is shown, a community recipe
	 * after it, then installs them in a new adapter on the pager. Any exception, checked or not,
	 * leaves through sneakyThrow unchanged.
	 */
	public static final void setupPager(
		ContentEndFragment fragment,
		ContentListType rule,
		List<Long> seq,
		ArrayList<ContentMeta> contents,
		long lastContentId,
		ContentCommunityViewMeta contentJoinPageViewMeta,
		ContentCommunityViewMeta contentEmptyPageViewMeta,
		boolean openReply
	) {
		try {
			// Arguments
			Bundle arguments = fragment.getArguments();
			// Missing arguments give start position 0 and no enter animation.
			int startPosition = arguments != null ? arguments.getInt("key_start_position") : 0;
			Bundle referrerArguments = fragment.getArguments();
			String referrerChannel = referrerArguments != null ? referrerArguments.getString("key_referrer_channel") : null;
			// A null channel would make the ContentBookRecipe constructor throw, so it falls back
			// to CommunityReferrer.OTHERS.key.
			if (referrerChannel == null) {
				referrerChannel = CommunityReferrer.OTHERS.key;
			}
			Bundle animationArguments = fragment.getArguments();
			boolean enterAnimation = animationArguments != null ? animationArguments.getBoolean("key_enter_animation") : false;

			// Recipes
			ContentBookRecipe recipe = new ContentBookRecipe(rule, seq, contents, startPosition, 0L, lastContentId, contentJoinPageViewMeta, contentEmptyPageViewMeta, referrerChannel, openReply, enterAnimation);
			// renderReplyId is always 0 here. The community id comes from the first content when
			// there is one, else from the empty-page meta, which must then be non-null or a null
			// pointer exception is thrown.
			long communityId;
			if (CollectionsKt.firstOrNull(contents) != null) {
				communityId = ((ContentMeta) CollectionsKt.first(contents)).getCommunityId();
			} else {
				if (contentEmptyPageViewMeta == null) {
					Intrinsics.throwNpe();
					throw null;
				}
				communityId = contentEmptyPageViewMeta.communityMeta.getCommunityId();
			}
			// The first two feed rules are kept, any other falls back to the recent feed
			int ordinal = rule.ordinal();
			// Rules with ordinal 0 or 1 pass through, while any other rule, such as ordinal 3,
			// becomes COMM_RECENT for the community page; the book recipe keeps the original rule.
			ContentListType initialFeedRule = ordinal != 0 && ordinal != 1 ? ContentListType.COMM_RECENT : rule;
			CommunityRecipe communityRecipe = new CommunityRecipe(communityId, initialFeedRule);

			// Adapter
			FragmentManager childFragmentManager = fragment.getChildFragmentManager();
			Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
			Lifecycle lifecycle = fragment.getLifecycle();
			Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
			// Each call creates a new adapter and gives it the shared community id subject.
			fragment.contentPagerAdapter = new ContentEndPagerAdapter(childFragmentManager, lifecycle, fragment.communityIdSubject);
			if (isShowingCommunity(fragment)) {
				ContentEndPagerAdapter adapter = fragment.contentPagerAdapter;
				if (adapter != null) {
					// With the community shown there are two pages, the book at index 0 and the
					// community at index 1, and handlesBackPress returns from index 1 to 0.
					adapter.setItems(CollectionsKt.listOf(new Recipe[]{recipe, communityRecipe}));
				}
			} else {
				ContentEndPagerAdapter adapter = fragment.contentPagerAdapter;
				if (adapter != null) {
					adapter.setItems(k3.k.b.c.f.d.a.U(recipe));
				}
			}

			// Pager: tune fling distance and minimum velocity through reflection
			Intrinsics.checkExpressionValueIsNotNull((ViewPager) fragment._$_findCachedViewById(ResourceIds.fr_content_end_pager), "fr_content_end_pager");
			// These private ViewPager fields are reached through reflection; if either is absent,
			// getDeclaredField throws NoSuchFieldException, which the catch rethrows.
			Field field = ViewPager.class.getDeclaredField("mFlingDistance");
			Field declaredField = ViewPager.class.getDeclaredField("mMinimumVelocity");
			Intrinsics.checkExpressionValueIsNotNull(field, "mFlingDistance");
			field.setAccessible(true);
			Intrinsics.checkExpressionValueIsNotNull(declaredField, "mMinimumVelocity");
			declaredField.setAccessible(true);
			// The values are written as given, fling distance 10 and minimum velocity 400, with no
			// scaling for screen density.
			field.set((ViewPager) fragment._$_findCachedViewById(ResourceIds.fr_content_end_pager), 10);
			declaredField.set((ViewPager) fragment._$_findCachedViewById(ResourceIds.fr_content_end_pager), 400);
			ViewPager pager2 = (ViewPager) fragment._$_findCachedViewById(ResourceIds.fr_content_end_pager);
			Intrinsics.checkExpressionValueIsNotNull(pager2, "fr_content_end_pager");
			// The adapter is set last, after the fling fields are tuned.
			pager2.setAdapter(fragment.contentPagerAdapter);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Returns null without caching anything while the fragment has no view; otherwise each id is
	 * looked up once and cached. A lookup that finds nothing stores null, so that id is searched
	 * again on the next call.
	 */
	public View _$_findCachedViewById(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(i);
		if (view == null) {
			View view2 = getView();
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i);
			this.viewCache.put(i, view);
		}
		return view;
	}

	/** The name unnamed.DrawerActionConsumer2 calls the view lookup by. */
	public View findCachedViewById(int id) {
		return _$_findCachedViewById(id);
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so any Throwable is thrown as it is. Callers
		// still see a RuntimeException return type, which lets them write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
