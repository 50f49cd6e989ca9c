/*
 * Shows a community's join page inside the content book: a muted, looping video read from the page
 * item's media path, the community logo, name and formatted member count, plus join and back
 * buttons. Its page data comes from the arguments Bundle that ContentBookAdapter sets, while
 * contentBookViewModel, contentJoinViewModel, requestManager and ventiAmplitude must be assigned
 * before the view is created or the page selected, or the uninitialized-property exception is
 * thrown. The ContentPageListener callbacks record the pager state in selectionState and pause or
 * resume videoPlayer. onViewCreated stores the community id in contentJoinViewModel, and onHide
 * reads it back when needsRefresh is set.
 */
package app.content.page;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ApiUrls;
import app.amplitude.AmplitudeLogger;
import app.common.ui.BaseFragment;
import app.common.ui.WidthAnimation;
import app.community.contentbook.ContentBookScrollState;
import app.community.contentbook.ContentBookViewModel;
import app.community.contentbook.ContentPageChangeSource;
import app.community.contentbook.ContentPageListener;
import app.constant.ImageFilter;
import io.venti.format.FileCleaner;
import app.format.WatermarkPlayer;
import app.ResourceIds;
import community.event.CommunityEvent;
import community.event.JoinBridgeEnterEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.venti.R;
import io.venti.data.community.CommunityMeta;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JoinButtonConsumer;
import unnamed.JoinResultHandler;

import java.io.File;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class JoinFragment extends BaseFragment implements ContentPageListener {
    public ContentBookViewModel contentBookViewModel;
    public CommunityViewModel2 contentJoinViewModel;
    public RequestManager requestManager;
    /**
     * Created in onViewCreated only when the page item has a media path, so every use checks it
     * for null.
     */
    public WatermarkPlayer videoPlayer;
    /**
     * Lazily created by findCachedView and cleared in onDestroyView and onCloseRequested, so
     * lookups after a new view is inflated hit the new hierarchy.
     */
    public HashMap viewCache;
    /**
     * When true, hiding the page passes this page's community id to the content book view model.
     */
    public boolean needsRefresh = false;
    /**
     * Used both as the player's cache name and as the cache subdirectory deleted in onDestroy, so
     * the two stay equal.
     */
    public final String cacheName = "contentjoin";
    /**
     * Disposed in onDestroy; the scroll subscription from onViewCreated is the only one added to
     * it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last pager state reported through the listener callbacks; NONE until the first callback
     * arrives.
     */
    public ContentBookScrollState selectionState = ContentBookScrollState.NONE;
    public AmplitudeLogger ventiAmplitude;
    /** Set once the community of this page has been joined. */
    public boolean joined;

    public final ContentBookViewModel getContentBookViewModel() {
        ContentBookViewModel contentBookViewModel2 = this.contentBookViewModel;
        if (contentBookViewModel2 != null) {
            return contentBookViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentBookViewModel");
        throw null;
    }

    /**
     * Returns null when the arguments are missing or lack the join page item.
     */
    public final ContentCommunityViewMeta getJoinPageItem() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            return (ContentCommunityViewMeta) bundle.getParcelable("key_community_join_page_item");
        }
        return null;
    }

    /**
     * Defaults to false when the fragment has no arguments.
     */
    public static final boolean readLastPageFlag(JoinFragment joinFragment) {
        Bundle bundle = joinFragment.getArguments();
        if (bundle != null) {
            return bundle.getBoolean("key_content_join_last_page");
        }
        return false;
    }

    /**
     * Starts four 200 ms animations at once: the join label fades out, the joined label fades in,
     * the join cover runs a WidthAnimation built from the cover and its current height, and the
     * member count fades out. The member-count listener also receives a second fade-in animation,
     * and the Lottie check view, when present, gets its own listener. Needs the view to exist,
     * since the lookups are checked or cast and then used directly.
     */
    public static final void playJoinAnimation(JoinFragment joinFragment) {
        View findCachedView = joinFragment.findCachedView(ResourceIds.fr_content_join_page_join_cover);
        Intrinsics.checkExpressionValueIsNotNull(findCachedView, "fr_content_join_page_join_cover");
        View findCachedView2 = joinFragment.findCachedView(ResourceIds.fr_content_join_page_join_cover);
        Intrinsics.checkExpressionValueIsNotNull(findCachedView2, "fr_content_join_page_join_cover");
        // The height is read at call time, so calling this before layout passes 0.
        WidthAnimation widthAnimation = new WidthAnimation(findCachedView, findCachedView2.getHeight());
        widthAnimation.setDuration(200);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) joinFragment.findCachedView(ResourceIds.fr_content_join_page_check_lottie);
        if (lottieAnimationView != null) {
            lottieAnimationView.addAnimatorListener(new JoinCheckAnimationListener(joinFragment));
        }
        widthAnimation.setAnimationListener(new JoinCheckAnimationListener2(joinFragment));
        widthAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(200);
        alphaAnimation.setAnimationListener(new JoinFadeOutListener(joinFragment));
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation2.setInterpolator(new DecelerateInterpolator());
        alphaAnimation2.setDuration(200);
        alphaAnimation2.setAnimationListener(new JoinAnimationStartListener(joinFragment));
        AlphaAnimation alphaAnimation3 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation3.setInterpolator(new DecelerateInterpolator());
        alphaAnimation3.setDuration(200);
        AlphaAnimation alphaAnimation4 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation4.setInterpolator(new DecelerateInterpolator());
        alphaAnimation4.setDuration(200);
        // alphaAnimation3 is not started here; it is handed to the listener of the member-count
        // fade-out.
        alphaAnimation4.setAnimationListener(new WelcomeAnimationListener(joinFragment, alphaAnimation3));
        ((TextView) joinFragment.findCachedView(ResourceIds.fr_content_join_page_joined)).startAnimation(alphaAnimation2);
        ((TextView) joinFragment.findCachedView(ResourceIds.fr_content_join_page_join)).startAnimation(alphaAnimation);
        joinFragment.findCachedView(ResourceIds.fr_content_join_page_join_cover).startAnimation(widthAnimation);
        ((TextView) joinFragment.findCachedView(ResourceIds.fr_content_join_page_community_members)).startAnimation(alphaAnimation4);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_content_join_page, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released first, then the subscriptions disposed and the cache folder
        // cleared.
        WatermarkPlayer watermarkPlayer = this.videoPlayer;
        if (watermarkPlayer != null) {
            watermarkPlayer.release();
        }
        // A disposed CompositeDisposable disposes anything added to it later at once, so this is
        // only done when the fragment itself is destroyed.
        this.disposables.dispose();
        // requireContext throws if the fragment is no longer attached; here it supplies the app
        // cache dir holding the contentjoin folder.
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        // Remove the cached video files of this page
        FileCleaner.clear(new File(context.getCacheDir() + File.separator + this.cacheName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // The cached views belong to the destroyed hierarchy; keeping them would make
            // findCachedView return detached views after the view is recreated.
            hashMap.clear();
        }
    }

    @Override
    public void onShow() {
        // Showing again marks the page RESELECTED; only selectBy sets SELECTED.
        this.selectionState = ContentBookScrollState.RESELECTED;
        WatermarkPlayer watermarkPlayer = this.videoPlayer;
        if (watermarkPlayer != null) {
            watermarkPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        WatermarkPlayer watermarkPlayer = this.videoPlayer;
        if (watermarkPlayer != null) {
            watermarkPlayer.pause();
        }
    }

    @Override
    public void onHide() {
        // Hiding always pauses; the community id is published only when needsRefresh is true.
        this.selectionState = ContentBookScrollState.UNSELECTED;
        WatermarkPlayer watermarkPlayer = this.videoPlayer;
        if (watermarkPlayer != null) {
            watermarkPlayer.pause();
        }
        if (this.needsRefresh) {
            ContentBookViewModel contentBookViewModel2 = this.contentBookViewModel;
            if (contentBookViewModel2 != null) {
                CommunityViewModel2 communityViewModel2 = this.contentJoinViewModel;
                if (communityViewModel2 != null) {
                    // Reads the id that onViewCreated stored from the community meta; throws if
                    // either view model is unassigned.
                    contentBookViewModel2.selectedCommunityId.o(Long.valueOf(communityViewModel2.communityId));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contentJoinViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contentBookViewModel");
                throw null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WatermarkPlayer watermarkPlayer = this.videoPlayer;
        if (watermarkPlayer != null) {
            watermarkPlayer.resume();
        }
    }

    @Override
    public void selectBy(ContentPageChangeSource contentPageChangeSource) {
        // The change source is not read; every selection logs the same enter event when a page
        // item exists.
        this.selectionState = ContentBookScrollState.SELECTED;
        ContentCommunityViewMeta joinPageItem = getJoinPageItem();
        if (joinPageItem != null) {
            // The event takes its properties from the community meta and is sent through
            // ventiAmplitude, which must be assigned.
            CommunityEvent joinBridgeEnterEvent = new JoinBridgeEnterEvent();
            joinBridgeEnterEvent.applyMeta(joinPageItem.communityMeta);
            AmplitudeLogger amplitudeLogger = this.ventiAmplitude;
            if (amplitudeLogger != null) {
                joinBridgeEnterEvent.send(amplitudeLogger);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                throw null;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A drag only pauses the video and records DRAGGING.
        this.selectionState = ContentBookScrollState.DRAGGING;
        WatermarkPlayer watermarkPlayer = this.videoPlayer;
        if (watermarkPlayer != null) {
            watermarkPlayer.pause();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String mediaPath;
        if (view != null) {
            ContentCommunityViewMeta joinPageItem = getJoinPageItem();
            // Video setup runs only when both the page item and its media path exist; otherwise
            // the player stays null and the player view gets no player.
            if (!(joinPageItem == null || (mediaPath = joinPageItem.mediaPath) == null)) {
                Context context = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                ApiUrls.UrlHelper companion = ApiUrls.companion;
                Uri parse = Uri.parse(companion.createVideoUrl(mediaPath));
                Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(VentiHost.createVideoUrl(it))");
                // onViewCreated can run again after the view is destroyed while the fragment and
                // its old player survive; releasing first keeps a single player alive.
                if (this.videoPlayer != null) {
                    this.videoPlayer.release();
                }
                this.videoPlayer = new WatermarkPlayer(context, parse, this.cacheName);
                PlayerView playerView = (PlayerView) findCachedView(ResourceIds.fr_content_join_page_player);
                Intrinsics.checkExpressionValueIsNotNull(playerView, "fr_content_join_page_player");
                WatermarkPlayer watermarkPlayer = this.videoPlayer;
                playerView.setPlayer(watermarkPlayer != null ? watermarkPlayer.player : null);
                PlayerView playerView2 = (PlayerView) findCachedView(ResourceIds.fr_content_join_page_player);
                Intrinsics.checkExpressionValueIsNotNull(playerView2, "fr_content_join_page_player");
                Player player = playerView2.getPlayer();
                Intrinsics.checkExpressionValueIsNotNull(player, "fr_content_join_page_player.player");
                // ExoPlayer's REPEAT_MODE_ONE, so the clip loops.
                player.setRepeatMode(1);
                WatermarkPlayer watermarkPlayer2 = this.videoPlayer;
                if (watermarkPlayer2 != null) {
                    SimpleExoPlayer exoPlayer = watermarkPlayer2.player;
                    if (exoPlayer != null) {
                        // Volume 0 keeps the background video muted.
                        exoPlayer.setVolume(0.0f);
                    }
                }
                WatermarkPlayer watermarkPlayer3 = this.videoPlayer;
                if (watermarkPlayer3 != null) {
                    watermarkPlayer3.play();
                }
            }
            ContentCommunityViewMeta joinPageItem2 = getJoinPageItem();
            if (joinPageItem2 != null) {
                CommunityMeta communityMeta = joinPageItem2.communityMeta;
                if (communityMeta != null) {
                    String roundLogoImagePath = communityMeta.getRoundLogoImagePath();
                    if (roundLogoImagePath != null) {
                        RequestManager requestManager2 = this.requestManager;
                        if (requestManager2 != null) {
                            String imageUrl = ApiUrls.companion.createImageUrl(roundLogoImagePath, ImageFilter.RESIZE_180_180);
                            RequestBuilder requestBuilder = requestManager2.load(imageUrl);
                            ((RequestBuilder) ((RequestBuilder) requestBuilder.skipMemoryCache(true)).centerCrop()).into((ImageView) findCachedView(ResourceIds.fr_content_join_page_profile));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                            throw null;
                        }
                    }
                    String communityName = communityMeta.getCommunityName();
                    if (communityName != null) {
                        TextView textView = (TextView) findCachedView(ResourceIds.fr_content_join_page_community_name);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "fr_content_join_page_community_name");
                        textView.setText(communityName);
                    }
                    int memberCount = communityMeta.getMemberCount();
                    TextView textView2 = (TextView) findCachedView(ResourceIds.fr_content_join_page_community_members);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "fr_content_join_page_community_members");
                    String string = requireContext().getString(R.string.bridge_members);
                    Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri\u2026(R.string.bridge_members)");
                    // The string resource uses the %@ placeholder, which String.format does not
                    // know, so it is turned into %s first.
                    String membersFormat = string.replace("%@", "%s");
                    // Formats with US grouping whatever the device locale, e.g. 12345 members
                    // becomes 12,345.
                    Object[] objArr = {NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(memberCount))};
                    String format = String.format(membersFormat, Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                    textView2.setText(format);
                    CommunityViewModel2 communityViewModel2 = this.contentJoinViewModel;
                    if (communityViewModel2 != null) {
                        // Stored here for onHide, which publishes it when needsRefresh is set.
                        communityViewModel2.communityId = communityMeta.getCommunityId();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("contentJoinViewModel");
                        throw null;
                    }
                }
            }
            TextView textView3 = (TextView) findCachedView(ResourceIds.fr_content_join_page_join);
            // throttleFirst passes the first click and drops further clicks for 300 ms, so a
            // double tap triggers one action; the two handlers differ only in their first
            // argument, 0 for the join button and 1 for back.
            com.jakewharton.rxbinding2.view.RxView.clicks(textView3).throttleFirst(300, TimeUnit.MILLISECONDS).doOnNext(new JoinResultHandler<>(0, this)).subscribe();
            ImageView imageView = (ImageView) findCachedView(ResourceIds.fr_content_join_page_back);
            com.jakewharton.rxbinding2.view.RxView.clicks(imageView).throttleFirst(300, TimeUnit.MILLISECONDS).doOnNext(new JoinResultHandler<>(1, this)).subscribe();
            CommunityViewModel2 communityViewModel22 = this.contentJoinViewModel;
            if (communityViewModel22 != null) {
                // Each community value runs through the four consumers in the order listed; the
                // stream is bound to this fragment through toObservable(this).
                communityViewModel22.communityLiveData.toObservable(this).doOnNext(new JoinButtonConsumer<>(0, this)).doOnNext(new ContentJoinConsumer<>(this)).doOnNext(new JoinButtonConsumer<>(1, this)).doOnNext(new JoinButtonConsumer<>(2, this)).subscribe();
                CompositeDisposable compositeDisposable = this.disposables;
                ContentBookViewModel contentBookViewModel2 = this.contentBookViewModel;
                if (contentBookViewModel2 != null) {
                    // Scroll-enabled values reach ContentJoinViewModelConsumer only when
                    // ContentStateFilter passes them; this subscription is held in disposables and
                    // ends in onDestroy.
                    compositeDisposable.add(contentBookViewModel2.scrollEnabledSubject.filter(new ContentStateFilter<>(this)).doOnNext(new ContentJoinViewModelConsumer<>(this)).subscribe());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentBookViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("contentJoinViewModel");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "view");
        throw null;
    }

    /**
     * Looks up a view once and caches it by id. Returns null without caching while the fragment
     * has no view; a null from findViewById is stored but, being null, is looked up again on the
     * next call.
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
    public void onReset() {
    }

    /** JoinCheckAnimationListener's name for {@link #findCachedView}. */
    public <V extends View> V findViewCached(int i) {
        return (V) findCachedView(i);
    }

    /** The join animation listeners' name for {@link #contentJoinViewModel}. */
    public final CommunityViewModel2 getJoinViewModel() {
        return this.contentJoinViewModel;
    }

    @Override
    public void onCloseRequested() {
        // Clears the cache the same way onDestroyView does, so later lookups query the view again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
