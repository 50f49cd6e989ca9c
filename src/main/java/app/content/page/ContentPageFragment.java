/*
 * Shows one page of a swipeable book of content: it inflates the page layout, looks views up
 * through a cache, and in onViewCreated subscribes the view models' streams and the page's click
 * streams to handlers. The book drives the page through the ContentPageListener callbacks, which
 * move scrollState between SELECTED, RESELECTED, UNSELECTED and DRAGGING, start or pause the
 * video, and push the selection source into selectionSubject. Many pipelines combine
 * selectionSubject with content streams, so they stay silent until the page is first selected. A
 * CountDownHelper tick adds to elapsedSeconds, which onPause sends with startIndex as a view
 * report. The static helpers open confirm dialogs and the editor, save the video, and play the
 * double-tap heart and reply danmu animations.
 */
package app.content.page;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.ResourceIds;
import app.amplitude.AmplitudeLogger;
import app.ApiUrls;
import app.content.ContentRepository;
import app.content.ContentUnpopularAckMapper;
import app.urlapi.DynamicUrlApi;
import app.follow.FollowRepository;
import app.follow.FollowStatusMapper;
import app.account.UserStore;
import app.lifecycle.SafeLiveData;
import app.lifecycle.SingleEventLiveData;
import app.common.ui.BaseFragment;
import app.common.ui.CommonDialogItem;
import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;
import app.common.ui.ErrorToaster;
import app.common.ui.JoinDialogFragment;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.timeago.TimeAgoFormatter;
import app.paging.TaggedFragmentFactory;
import app.community.contentbook.ContentBookScrollState;
import app.community.contentbook.ContentBookViewModel;
import app.community.contentbook.ContentPageChangeSource;
import app.community.contentbook.ContentPageListener;
import app.contentend.DanmuView;
import app.entercode.LoginItem;
import app.reply.ReplyViewModel;
import app.format.CountDownHelper;
import app.format.PackageChecker;
import app.format.SaveResponseFunction;
import app.format.WatermarkCompletionAction;
import app.format.WatermarkFunction;
import app.format.WatermarkManager;
import app.format.WatermarkPlayer;

import io.venti.data.content.ContentMeta;
import io.venti.data.content.ContentViewReq;
import io.venti.data.reply.ReplyMeta;
import io.venti.presentation.content.ContentPageActionView;
import io.venti.presentation.content.ContentPageVideoView;
import io.venti.presentation.content.end.ContentEndDanmuView;
import io.venti.presentation.editor.ContentEditorActivity;
import io.venti.presentation.user.CommunityUserNameView;
import io.venti.presentation.user.UserProfileImageView;
import io.venti.push.PushData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BanToastNotifier;
import unnamed.StatePredicate2;
import unnamed.BooleanFilter;
import unnamed.ContentActionConsumer;
import unnamed.ContentMenuConsumer;
import unnamed.ContentPageConsumer;
import unnamed.ErrorToastConsumer2;
import unnamed.ItemEventConsumer;
import unnamed.LoginFragmentRemover;
import unnamed.LoginItemObserver;
import unnamed.ModificationRightConsumer;
import unnamed.StatePredicate;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableRetryPredicate;
import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import io.venti.data.content.ContentMeta;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import org.apache.commons.io.FilenameUtils;

/**
 * The book's callbacks arrive through ContentPageListener under its own names and are forwarded to
 * this page's methods; CountDownHelper.Listener supplies the once-a-second ticks that count watch
 * time.
 */
public final class ContentPageFragment extends BaseFragment
  implements ContentPageListener, CountDownHelper.Listener {
  /**
   * Holds newInstance, which builds a page with its arguments; the constructor ignores its marker
   * argument.
   */
  public static final Factory factory = new Factory(null);

  /**
   * Most requests this page starts are added to this view model's own disposables rather than to
   * disposables, so clearing the page's bindings in onDestroyView does not cancel them.
   */
  public CommunityViewModel contentViewModel;

  public ContentBookViewModel contentBookViewModel;

  public ReplyViewModel replyViewModel;

  /**
   * saveContent takes the context, download API and CompositeDisposable from this manager, so the
   * download is tied to the manager and not to this page.
   */
  public WatermarkManager downloadUtils;

  /**
   * Holds an RxPermissions despite its name; getRxPermissions returns it.
   */
  public RxPermissions fragmentManager;

  public TimeAgoFormatter pageNavigator;

  /** The same formatter under the name ContentPageConsumer reads it by (both injected by type). */
  public TimeAgoFormatter rtfFormatter;

  /**
   * Returned by getPackageUtils.
   */
  public PackageChecker shareManager;

  /**
   * In onViewCreated its values pass through three filters before LoginItemObserver and
   * LoginFragmentRemover see them.
   */
  public SafeLiveData<LoginItem> loginItem;

  /**
   * Observed on the main thread by EldaDexConsumer.
   */
  public SingleEventLiveData<PushData> eldaDex;

  public com.bumptech.glide.RequestManager requestManager;

  public JoinDialogFragment pageState;

  public AmplitudeLogger amplitudeLogger;

  /**
   * Returned by getDialogFragmentController.
   */
  public TaggedFragmentFactory dialogFragmentController;

  public ErrorToaster pageHost;

  /** The same toaster under the name the page's consumers read it by (both injected by type). */
  public ErrorToaster errorToast;

  /**
   * Created in onViewCreated with a Long.MAX_VALUE length and a 1000 ms step, so it ticks about
   * once a second for as long as it runs; onDestroy stops it. It is not started in onViewCreated.
   */
  public CountDownHelper countDownTimer;

  /**
   * Raised by one on each tick of countDownTimer and sent as the watched-seconds value of the view
   * report in onPause.
   */
  public int elapsedSeconds;

  /**
   * Created on first lookup; maps a resource id to its view. onDestroyView and onCloseRequested
   * clear it so a lookup after the view is rebuilt finds the new view instead of a detached one.
   */
  public HashMap viewCache;

  /**
   * Receives the 21 subscriptions gathered at the end of onViewCreated. onDestroyView only clears
   * it, so it can take new subscriptions when the view is rebuilt; onDestroy disposes it for good.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Starts at NONE and is changed only by the book callbacks; onSelected compares against it so
   * that a repeated selection does not replay the video or emit again.
   */
  public ContentBookScrollState scrollState = ContentBookScrollState.NONE;

  /**
   * A BehaviorSubject replays its latest source to each new subscriber, so pipelines built after a
   * selection still see it; before the first onSelected every combineLatest that uses it emits
   * nothing.
   */
  public final BehaviorSubject<ContentPageChangeSource> selectionSubject;

  public final ArrayList<CommonDialogItem> pendingItems;

  public final AtomicBoolean loading;

  /**
   * Set to true as the last step of onViewCreated; onUnselected only sends a FLUSH vote request
   * once it is true.
   */
  public final AtomicBoolean bindingsReady;

  /**
   * Sent as the start value of each view report in onPause, then set back to 1.
   */
  public int startIndex;

  public ContentPageFragment() {
    // The created reference is not kept.
    new AtomicReference<>();
    // Created with no initial value, which is what keeps the selection-driven pipelines quiet
    // until onSelected first runs.
    selectionSubject = BehaviorSubject.create();
    pendingItems = new ArrayList<>();
    loading = new AtomicBoolean(false);
    bindingsReady = new AtomicBoolean(false);
    // Matches the value onPause resets it to after each report.
    startIndex = 1;
  }

  /**
   * Opens an ADD_POPULAR confirm dialog on the child fragment manager, so it belongs to this page;
   * AddPopularAction runs only when the user confirms.
   */
  public static final void addToPopular(ContentPageFragment fragment) {
    ConfirmDialogFragment dialog =
      ConfirmDialogFragment.Companion.create(
        ConfirmDialogFragment.companion,
        ConfirmAction.ADD_POPULAR,
        null,
        null,
        null,
        null,
        30);
    dialog.onConfirm = new AddPopularAction(fragment);
    dialog.show(fragment.getChildFragmentManager(), null);
  }

  /**
   * Clears the danmu parent, then shows at most the first three replies, each in a new DanmuView
   * 800 dp wide. Each view is added to the parent and also pushed, with a delay, as a pair on the
   * danmu view's danmuSubject. An empty list just leaves the parent cleared.
   */
  public static final void showDanmuReplies(ContentPageFragment fragment, List replies) {
    ContentEndDanmuView danmuView =
      (ContentEndDanmuView) fragment.findViewCached(ResourceIds.fr_content_page_danmu_view);
    ((LinearLayoutCompat)
        danmuView.findCachedViewById(ResourceIds.layout_content_end_danmu_parent))
      .removeAllViews();
    // subList is a view of the given list, capped at three: with five replies, only indices 0 to 2
    // are shown.
    List shownReplies = replies.subList(0, Math.min(replies.size(), 3));
    Iterator iterator = shownReplies.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      Object item = iterator.next();
      int nextIndex = index + 1;
      ReplyMeta replyMeta = (ReplyMeta) item;
      Context context = danmuView.getContext();
      DanmuView danmu =
        new DanmuView(context, null, 0, 6);
      Context danmuContext = danmu.getContext();
      Resources resources = danmuContext.getResources();
      // 1 is TypedValue.COMPLEX_UNIT_DIP.
      int width =
        (int)
          TypedValue.applyDimension(
            1, 800.0F, resources.getDisplayMetrics());
      // -2 is LayoutParams.WRAP_CONTENT, so the height follows the text while the width stays
      // fixed.
      danmu.setLayoutParams(
        new LinearLayoutCompat.LayoutParams(width, -2));
      String userName = replyMeta.getNickname();
      String content = replyMeta.getTalk();
      TextView userNameView =
        (TextView) danmu.findCachedViewById(ResourceIds.danmu_user_name);
      userNameView.setText(userName);
      TextView contentView = (TextView) danmu.findCachedViewById(ResourceIds.danmu_content);
      contentView.setText(content);
      ((LinearLayoutCompat)
          danmuView.findCachedViewById(ResourceIds.layout_content_end_danmu_parent))
        .addView(danmu);
      // The first reply gets 0 ms, the last one 3000 ms, and index 1 gets 6000 ms only when it is
      // not also the last. For three replies the delays are 0, 6000 and 3000; for two they are 0
      // and 3000; one reply gets 0.
      long delay = 0L;
      if (index != 0) {
        if (index == shownReplies.size() - 1) {
          delay = 3000L;
        } else if (index == 1) {
          delay = 6000L;
        }
      }

      // The delay travels with its view in the Pair; the index is advanced only after the pair is
      // sent.
      PublishSubject danmuSubject = danmuView.danmuSubject;
      Long boxedDelay = delay;
      danmuSubject.onNext(new Pair<>(danmu, boxedDelay));
      index = nextIndex;
    }
  }

  /**
   * Opens a DELETE confirm dialog; ReloadAction runs on confirm and NoOpAction on cancel.
   */
  public static final void deleteContent(ContentPageFragment fragment) {
    ConfirmDialogFragment dialog =
      ConfirmDialogFragment.Companion.create(
        ConfirmDialogFragment.companion,
        ConfirmAction.DELETE,
        null,
        null,
        null,
        null,
        30);
    dialog.onConfirm = new ReloadAction(fragment);
    dialog.onCancel = NoOpAction.INSTANCE;
    dialog.show(fragment.getChildFragmentManager(), null);
  }

  /**
   * Plays the double_heart Lottie animation in a 130 dp square centred on the tap.
   * ContentAnimationEndListener receives both the view and the page when the animation ends.
   * onUnselected removes every child of the animation layout, so hearts still on screen go away
   * when the page loses selection.
   */
  public static final void showDoubleTapHeart(
    ContentPageFragment fragment, DoubleTapInfo tapInfo) {
    LottieAnimationView heartView = new LottieAnimationView(fragment.requireContext());
    heartView.setAnimation("double_heart.json");
    ContentAnimationEndListener endListener = new ContentAnimationEndListener(heartView, fragment);
    heartView.addAnimatorListener(endListener);
    Context context = fragment.requireContext();
    Resources resources = context.getResources();
    int width =
      (int)
        TypedValue.applyDimension(
          1, 130.0F, resources.getDisplayMetrics());
    Context heightContext = fragment.requireContext();
    Resources heightResources = heightContext.getResources();
    int height =
      (int)
        TypedValue.applyDimension(
          1, 130.0F, heightResources.getDisplayMetrics());
    FrameLayout.LayoutParams params =
      new FrameLayout.LayoutParams(width, height);
    // Subtracting half the size centres the square on the tap: with 130 dp at 3x density (390 px),
    // a tap at (500, 800) gives a left margin of 305 and a top margin of 605.
    params.topMargin = tapInfo.y - height / 2;
    params.leftMargin = tapInfo.x - width / 2;
    ((FrameLayout)
        fragment.findViewCached(ResourceIds.fr_content_page_animation_layout))
      .addView(heartView, params);
    heartView.playAnimation();
  }

  /**
   * Does nothing when no content meta has been loaded yet. Otherwise it shows the saving overlay
   * reset to 0%, builds a file name from the current time and an extension found from the URL, and
   * starts the fetch, save and watermark chain on the io scheduler. Each overlay view is
   * null-checked because findViewCached returns null while there is no root view.
   */
  public static final void saveContent(ContentPageFragment fragment) {
    CommunityViewModel viewModel = fragment.contentViewModel;
    ContentMeta meta = (ContentMeta) viewModel.contentMeta.getValue();
    if (meta != null) {
      String videoUrl = ApiUrls.companion.resolve(meta.getVideoPath());
      ViewGroup contentPageSaving =
        (ConstraintLayout) fragment.findViewCached(ResourceIds.fr_content_page_saving);
      if (contentPageSaving != null) {
        contentPageSaving.setVisibility(0);
      }

      TextView savingState =
        (TextView)
          fragment.findViewCached(ResourceIds.fr_content_page_saving_state);
      if (savingState != null) {
        savingState.setText(fragment.requireContext().getString(io.venti.R.string.share_saveguide));
      }

      ProgressBar savingProgress =
        (ProgressBar)
          fragment.findViewCached(
            ResourceIds.fr_content_page_saving_progress);
      if (savingProgress != null) {
        savingProgress.setProgress(0);
      }

      TextView savingPercentage =
        (TextView)
          fragment.findViewCached(
            ResourceIds.fr_content_page_saving_percentage);
      if (savingPercentage != null) {
        savingPercentage.setText("0%");
      }

      WatermarkManager manager = fragment.downloadUtils;
      ContentSaveProgressListener progressListener =
        new ContentSaveProgressListener(fragment);
      SaveAction saveCompletion = new SaveAction(fragment);
      Uri uri = Uri.parse(videoUrl);
      Context context = manager.context;
      String extension = "";
      if (uri != null && uri.getScheme() != null) {
        if (uri.getScheme().equals("content")) {
          extension = context.getContentResolver().getType(uri);
        } else if (uri.getScheme().equals("file")) {
          String fileName =
            FilenameUtils.getExtension(new File(uri.getPath()).getName());
          if (!(fileName == null || fileName.length() == 0)) {
            extension = fileName.toLowerCase();
          }

          extension =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
          extension = FilenameUtils.getExtension(uri.toString());
        }
      }

      // The millisecond timestamp gives each save its own name, for example 1700000000000.mp4.
      String fileNameWithExt =
        String.valueOf(System.currentTimeMillis()) + "." + extension;
      CompositeDisposable managerDisposables = manager.disposables;
      DynamicUrlApi downloadApi = manager.downloadApi;
      // The request is subscribed on io. SaveResponseFunction then writes it under the built name
      // and WatermarkFunction reports progress to the listener. doOnEvent runs
      // WatermarkCompletionAction with SaveAction on success and on error alike. The subscription
      // sits in the manager's disposables, so leaving the page does not cancel it.
      Single request = downloadApi.fetchUrl(videoUrl);
      Scheduler scheduler = Schedulers.io();
      ObjectHelper.requireNonNull(scheduler, "scheduler is null");
      managerDisposables.add(
        new SingleSubscribeOn<>(request, scheduler)
          .flatMap(new SaveResponseFunction<>(manager, fileNameWithExt))
          .flatMap(new WatermarkFunction<>(manager, progressListener))
          .observeOn(Schedulers.io())
          .doOnEvent(new WatermarkCompletionAction<>(manager, saveCompletion))
          .subscribe());
    }
  }

  /**
   * Opens the content editor with the current meta and its community id under request code 1001,
   * the code onActivityResult waits for.
   */
  public static final void editContent(ContentPageFragment fragment) {
    ContentEditorActivity.Companion launcher = ContentEditorActivity.companion;
    CommunityViewModel viewModel = fragment.contentViewModel;
    ContentMeta contentMeta = (ContentMeta) viewModel.contentMeta.getValue();
    CommunityViewModel currentViewModel = fragment.contentViewModel;
    ContentMeta currentMeta = (ContentMeta) currentViewModel.contentMeta.getValue();

    ContentEditorActivity.Companion.start(
      launcher,
      fragment,
      false,
      contentMeta,
      null,
      currentMeta.getCommunityId(),
      null,
      1001,
      40);
  }

  /**
   * Opens a REMOVE_POPULAR confirm dialog; RemovePopularAction runs only on confirm.
   */
  public static final void removeFromPopular(ContentPageFragment fragment) {
    ConfirmDialogFragment dialog =
      ConfirmDialogFragment.Companion.create(
        ConfirmDialogFragment.companion,
        ConfirmAction.REMOVE_POPULAR,
        null,
        null,
        null,
        null,
        30);
    dialog.onConfirm = new RemovePopularAction(fragment);
    dialog.show(fragment.getChildFragmentManager(), null);
  }

  /**
   * Only request 1001 with a result intent is handled, and resultCode is not checked; an edited
   * meta under key_edit_content_meta is handed to SaveMetaCallable in the view model's
   * disposables.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1001 && data != null) {
      ContentMeta metaResult =
        (ContentMeta) data.getParcelableExtra("key_edit_content_meta");
      if (metaResult != null) {
        CommunityViewModel viewModel =
          this.contentViewModel;
        viewModel.disposables.add(Single.fromCallable(new SaveMetaCallable<>(viewModel, metaResult)).subscribe());
      }
    }
  }

  /**
   * Looks a view up once and reuses it. It returns null when there is no root view, and that null
   * is not cached. An id missing from the layout is stored as null, so the next call searches
   * again.
   */
  public View findViewCached(int resId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View) this.viewCache.get(resId);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(resId);
      this.viewCache.put(resId, view);
    }
    return view;
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(io.venti.R.layout.fragment_content_page, container,
      false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // dispose, unlike clear in onDestroyView, makes the container drop any later additions, which
    // fits here because the page is finished.
    this.disposables.dispose();
    CountDownHelper timer = this.countDownTimer;
    if (timer != null) {
      timer.stop();
    }
  }

  public final ContentBookViewModel getContentBookViewModel() {
    return contentBookViewModel;
  }

  /**
   * Frees the video players and the danmu subscription before the views go away, then drops the
   * page bindings. It uses findViewCached for these lookups, so it must run before the cache is
   * cleared at the end.
   */
  @Override
  public void onDestroyView() {
    ContentPageVideoView videoView = (ContentPageVideoView)
        findViewCached(ResourceIds.fr_content_page_video_view);
    if (videoView != null) {
      WatermarkPlayer player = videoView.playerController;
      if (player != null) {
        // Releases the page's own player, then the YouTube view, and finally detaches the YouTube
        // listener if one was set.
        player.release();
      }

      YouTubePlayerView youtubePlayer = (YouTubePlayerView)
          videoView.findCachedViewById(ResourceIds.layout_content_page_youtube_player);
      if (youtubePlayer != null) {
        youtubePlayer.release();
      }

      YouTubePlayerListener youtubeListener = videoView.youtubePlayerListener;
      if (youtubeListener != null) {
        ((YouTubePlayerView) videoView.findCachedViewById(ResourceIds.layout_content_page_youtube_player))
          .removeYouTubePlayerListener(youtubeListener);
      }
    }

    ContentEndDanmuView contentEndDanmuView =
      (ContentEndDanmuView)
        findViewCached(
          ResourceIds.fr_content_page_danmu_view);
    if (contentEndDanmuView != null) {
      Disposable subscription = contentEndDanmuView.subscription;
      if (subscription != null) {
        subscription.dispose();
      }
    }

    // clear rather than dispose, so onViewCreated can add new subscriptions when the view comes
    // back.
    this.disposables.clear();
    super.onDestroyView();
    // Cleared after super so a rebuilt view hierarchy is looked up fresh.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  public final CommunityViewModel getContentViewModel() {
    return contentViewModel;
  }

  public final TaggedFragmentFactory getDialogFragmentController() {
    return dialogFragmentController;
  }

  public final ReplyViewModel getReplyViewModel() {
    return replyViewModel;
  }

  public final AmplitudeLogger getAmplitudeLogger() {
    return amplitudeLogger;
  }

  // The same members under the names the page's consumers, listeners and the share host read them by.
  public final CommunityViewModel requireContentViewModel() {
    return contentViewModel;
  }

  public final AmplitudeLogger getVentiAmplitude() {
    return amplitudeLogger;
  }

  public final AmplitudeLogger getAmplitude() {
    return amplitudeLogger;
  }

  public final AmplitudeLogger getAnalyticsTracker() {
    return amplitudeLogger;
  }

  public final RxPermissions getRxPermissions() {
    return fragmentManager;
  }

  public final PackageChecker getPackageUtils() {
    return shareManager;
  }

  /**
   * Both names only forward to findViewCached and share its cache.
   */
  public View findCachedViewById(int resId) {
    return findViewCached(resId);
  }

  public View findCachedView(int resId) {
    return findViewCached(resId);
  }

  // The book's callbacks (ContentPageListener) under the names this page gives them.
  @Override
  public void onShow() {
    onReselected();
  }

  @Override
  public void onHide() {
    onUnselected();
  }

  @Override
  public void selectBy(ContentPageChangeSource source) {
    onSelected(source);
  }

  @Override
  public void onRefresh() {
    // A book refresh only marks the page as DRAGGING.
    onDragging();
  }

  @Override
  public void onReset() {
    onExpanded();
  }

  @Override
  public void onTick2(long millisRemaining) {
    // Both tick callbacks lead to onTick, so either one counts one second.
    onTick(millisRemaining);
  }

  public static final void openEditor(ContentPageFragment fragment) {
    editContent(fragment);
  }

  /**
   * Marks RESELECTED and plays the video without emitting on selectionSubject, so the selection
   * pipelines do not fire again. Because the state is no longer SELECTED, a later onSelected goes
   * through: SELECTED, then onReselected, then onSelected emits a second time.
   */
  @Override
  public void onReselected() {
    this.scrollState = ContentBookScrollState.RESELECTED;
    ContentPageVideoView videoView = (ContentPageVideoView)
        this.findViewCached(ResourceIds.fr_content_page_video_view);
    if (videoView != null) {
      videoView.play();
    }
  }

  /**
   * Pauses the video and reports the view with the content id, startIndex and elapsedSeconds. For
   * example, with startIndex 1 and 42 ticks it sends ContentViewReq(id, 1, 42). The request sits
   * in the view model's disposables, so it outlives the page's bindings; afterwards startIndex
   * goes back to 1 while elapsedSeconds is left as it is.
   */
  @Override
  public void onPause() {
    super.onPause();
    ContentPageVideoView videoView = (ContentPageVideoView)
        this.findViewCached(ResourceIds.fr_content_page_video_view);
    if (videoView != null) {
      videoView.pause();
    }

    CommunityViewModel viewModel = this.contentViewModel;
    int startCount = this.startIndex;
    int elapsedSec = this.elapsedSeconds;
    CompositeDisposable viewModelDisposables = viewModel.disposables;
    ContentRepository contentRepository = viewModel.contentRepository;
    long contentId = viewModel.contentId;
    Single viewRequest = contentRepository.getContentApi()
      .view(new ContentViewReq(contentId, startCount, elapsedSec))
      .map(ContentUnpopularAckMapper.INSTANCE);
    viewModelDisposables.add(viewRequest.subscribe());
    this.startIndex = 1;
  }

  @Override
  public void onUnselected() {
    this.scrollState = ContentBookScrollState.UNSELECTED;
    // voteRequests feeds the combineLatest built in onViewCreated, so the FLUSH is sent only once
    // that wiring exists.
    if (this.bindingsReady.get()) {
      CommunityViewModel viewModel = this.contentViewModel;
      viewModel
        .voteRequests
        .onNext(
          new RequestLoginEvent(UserAction.FLUSH, null, false, 6));
    }

    ContentPageVideoView videoView = (ContentPageVideoView)
        this.findViewCached(ResourceIds.fr_content_page_video_view);
    if (videoView != null) {
      videoView.pause();
    }

    FrameLayout animationLayout = (FrameLayout)
        this.findViewCached(ResourceIds.fr_content_page_animation_layout);
    if (animationLayout != null) {
      animationLayout.removeAllViews();
    }

    ContentEndDanmuView danmuView = (ContentEndDanmuView)
        this.findViewCached(ResourceIds.fr_content_page_danmu_view);
    // Pausing the danmu means setting its state to PAUSE, cancelling every running animator, and
    // then removing the reply views so none stay half-animated.
    if (danmuView != null) {
      danmuView.playState = ContentEndDanmuView.PlayState.PAUSE;
      Iterator<Animator> iterator = danmuView.animators.iterator();

      while (iterator.hasNext()) {
        iterator.next().cancel();
      }

      ((LinearLayoutCompat)
          danmuView.findCachedViewById(ResourceIds.layout_content_end_danmu_parent))
        .removeAllViews();
    }
  }

  @Override
  public void onTick(long millisRemaining) {
    // Counts one tick per call and ignores the remaining time.
    ++this.elapsedSeconds;
  }

  @Override
  public void onResume() {
    super.onResume();
    ContentBookViewModel bookViewModel = this.contentBookViewModel;

    // Playback resumes when the page state is false or not set yet.
    if (Boolean.FALSE.equals(bookViewModel.refreshSubject.getValue())
        || this.contentBookViewModel.refreshSubject.getValue() == null) {
      ContentPageVideoView videoView = (ContentPageVideoView)
          this.findViewCached(ResourceIds.fr_content_page_video_view);
      if (videoView != null) {
        videoView.play();
      }
    }

    CommunityViewModel viewModel = this.contentViewModel;
    ContentInfo info = viewModel.contentInfo.getValue();
    // The follow status is fetched only for someone else's content; FollowStatusHandler receives
    // the mapped result on success.
    if (info != null && !info.sameUser) {
      CompositeDisposable viewModelDisposables = viewModel.disposables;
      FollowRepository followRepository = viewModel.followRepository;
      long targetUserId = info.contentMeta.getUserId();
      Single followStatus = followRepository.followApi().getFollowStatus(targetUserId).map(FollowStatusMapper.INSTANCE);
      viewModelDisposables.add(followStatus.doOnSuccess(new FollowStatusHandler<>(viewModel)).subscribe());
    }
  }

  @Override
  public void onSelected(ContentPageChangeSource source) {
    ContentBookScrollState currentState = this.scrollState;
    ContentBookScrollState selected = ContentBookScrollState.SELECTED;
    // Acts only on a change into SELECTED: it plays the video and emits the source. A second
    // onSelected while still SELECTED does nothing.
    if (currentState != selected) {
      this.scrollState = selected;
      ContentPageVideoView videoView = (ContentPageVideoView)
          this.findViewCached(ResourceIds.fr_content_page_video_view);
      if (videoView != null) {
        videoView.play();
      }

      this.selectionSubject.onNext(source);
    }
  }

  @Override
  public void onDragging() {
    // Only the state changes; the video keeps its current play state.
    this.scrollState = ContentBookScrollState.DRAGGING;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // throttleFirst passes the first click of each 300 ms burst, so a fast double click on the
    // option icon opens the menu once.
    RxView.clicks((ImageView)
        this.findViewCached(ResourceIds.fr_content_page_option))
      .throttleFirst(300L, TimeUnit.MILLISECONDS)
      .doOnNext(new ContentMenuConsumer<>(0, this))
      .subscribe();
    ((ImageView)
      this.findViewCached(
        ResourceIds.fr_content_page_youtube_icon))
      .setOnClickListener(new OpenVideoClickListener(this));
    View clickLayout =
      this.findViewCached(ResourceIds.fr_content_page_click_layout);
    // Touches on the click layout go to a DoubleTapDetector: VideoPlaybackAction runs for a single
    // tap and UpvoteStateHandler for a double tap.
    clickLayout.setOnTouchListener(
      new DoubleTapDetector(
        new VideoPlaybackAction(this), new UpvoteStateHandler(this)));
    RxView.clicks((UserProfileImageView)
        this.findViewCached(ResourceIds.fr_content_user_profile))
      .doOnNext(new ContentMenuConsumer<>(1, this)).subscribe();
    RxView.clicks((CommunityUserNameView)
        this.findViewCached(ResourceIds.fr_content_user_name))
      .doOnNext(new ContentMenuConsumer<>(2, this)).subscribe();
    RxView.clicks((TextView)
        this.findViewCached(
          ResourceIds.fr_content_user_follow_status))
      .doOnNext(new ContentMenuConsumer<>(3, this)).subscribe();
    LottieAnimationView likeAnimation = (LottieAnimationView)
        this.findViewCached(ResourceIds.fr_content_page_like_animation);
    LikeAnimationListener likeListener = new LikeAnimationListener(this);
    likeAnimation.addAnimatorListener(likeListener);
    // The key matches the one Factory.newInstance writes; without arguments or meta, the whole
    // fetch and login wiring below is skipped.
    Bundle arguments = getArguments();
    ContentMeta passedContentMeta;
    if (arguments != null) {
      passedContentMeta = (ContentMeta) arguments.getParcelable("key_content_meta");
    } else {
      passedContentMeta = null;
    }

    if (passedContentMeta != null) {
      CommunityViewModel viewModel = this.contentViewModel;
      long contentId = passedContentMeta.getContentId();
      BackpressureStrategy strategy = BackpressureStrategy.LATEST;
      // Stored before the pipelines start; onPause later reads it for the view report.
      viewModel.contentId = contentId;
      // A flag shared with EventRequestMapper across every request of the login pipeline; it
      // starts false.
      Ref.BooleanRef firstOnly = new Ref.BooleanRef();
      firstOnly.element = false;
      CompositeDisposable fetchDisposables = viewModel.disposables;
      // Each refresh event is mapped and fetched through ContentsFetchMapper on io. retry
      // resubscribes when NonNullTrueFilter accepts the error, and ScreenshotTitlePredicate
      // decides which results reach ResultObserver. The requireNonNull calls repeat the argument
      // checks that the RxJava factory methods make.
      Observable refreshed = viewModel.refreshEvents.map(FirstItemMapper.INSTANCE);
      ContentsFetchMapper fetchMapper = new ContentsFetchMapper<>(viewModel);
      ObjectHelper.requireNonNull(fetchMapper, "mapper is null");
      ObservableFlatMapMaybe fetched = new ObservableFlatMapMaybe<>(refreshed, fetchMapper, false);
      Scheduler scheduler = Schedulers.io();
      ObjectHelper.requireNonNull(scheduler, "scheduler is null");
      fetchDisposables.add(
        new ObservableSubscribeOn<>(fetched, scheduler)
          .retry(NonNullTrueFilter.INSTANCE)
          .filter(ScreenshotTitlePredicate.INSTANCE)
          .subscribe(new ResultObserver<>(viewModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
      CompositeDisposable loginDisposables = viewModel.disposables;
      UserStore session = viewModel.userSessionManager;
      // LATEST keeps only the newest value when the downstream is busy. combineLatest emits only
      // after each of the three sources has emitted at least once, then again on every later
      // change.
      Flowable<Boolean> loggedIn = session.observeNotGuest().toFlowable(strategy);
      Flowable<RequestLoginEvent> voteRequests = viewModel.voteRequests.toFlowable(strategy);
      Flowable<Boolean> joinedState = viewModel.joinedState.toFlowable(strategy);
      LoginStateCombiner combiner = LoginStateCombiner.INSTANCE;
      ObjectHelper.requireNonNull(loggedIn, "source1 is null");
      ObjectHelper.requireNonNull(voteRequests, "source2 is null");
      ObjectHelper.requireNonNull(joinedState, "source3 is null");
      ObjectHelper.requireNonNull(combiner, "f is null");
      Flowable combined = Flowable.combineLatest(Functions.toFunction(combiner), loggedIn, voteRequests, joinedState);
      BlockedContentFilter blockedFilter = BlockedContentFilter.INSTANCE;
      ObjectHelper.requireNonNull(blockedFilter, "predicate is null");
      Flowable requests =
        new FlowableFilter<>(combined, blockedFilter)
          .flatMapSingle(new EventRequestMapper<>(viewModel, firstOnly));
      Predicate retryPredicate = Functions.alwaysTrue();
      ObjectHelper.requireNonNull(retryPredicate, "predicate is null");
      // With Long.MAX_VALUE tries and an always-true predicate, any error resubscribes the chain,
      // so a failed request does not end the stream.
      loginDisposables.add(new FlowableRetryPredicate<>(requests, Long.MAX_VALUE, retryPredicate).subscribe());
      CompositeDisposable statusDisposables = viewModel.disposables;
      UserStore statusSession = viewModel.userSessionManager;
      // skip(1) drops the first status emission, and only changes whose content id matches this
      // page reach ViewModelMapper.
      statusDisposables.add(
        statusSession.statusChanged()
          .skip(1L)
          .doAfterNext(NonNullConsumer.INSTANCE)
          .filter(new ContentIdFilter<>(contentId))
          .flatMapSingle(new ViewModelMapper<>(viewModel))
          .subscribe());
      CommunityViewModel loadViewModel = this.contentViewModel;
      // Starts the first content fetch once the pipelines above are subscribed.
      loadViewModel.disposables.add(loadViewModel.fetchContent().subscribe());
    }

    // Created here but not started, so elapsedSeconds does not change until something starts it.
    this.countDownTimer = new CountDownHelper(Long.MAX_VALUE, 1000L, this);
    this.contentViewModel.contentMeta
      .toObservable(this)
      .doOnNext(new CommunityLoadHandler<>(this))
      .subscribe();
    this.contentViewModel.contentInfo
      .toObservable(this)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new ContentPageConsumer<>(0, this))
      .doOnNext(new ContentPageConsumer<>(1, this))
      .doOnNext(new MoreMenuBuilder<>(this))
      .subscribe();
    this.contentViewModel.community
      .toObservable(this)
      .doOnNext(new CommunityEventTracker<>(this))
      .subscribe();
    this.contentViewModel.bottomSheetState
      .toObservable(this)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new LoginFragmentRemover<>(2, this))
      .doOnNext(new LoginItemObserver<>(2, this))
      .subscribe();
    this.contentBookViewModel.pageChanges
      .toObservable(this)
      .filter(new StatePredicate<>(2, this))
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new LoginFragmentRemover<>(0, this))
      .doOnNext(new LoginItemObserver<>(0, this))
      .subscribe();
    this.contentBookViewModel.refreshSubject
      .toObservable(this)
      .filter(new StatePredicate2<>(0, this))
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new PageStateConsumer<>(this))
      .subscribe();
    // debounce waits until 300 ms pass with no new event and then passes only the last one, so a
    // settling burst runs the two actions once.
    this.contentBookViewModel.settledEvents
      .toObservable(this)
      .filter(BooleanFilter.SLOT0)
      .debounce(300L, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new ContentActionConsumer<>(0, this))
      .doOnNext(new ContentActionConsumer<>(1, this))
      .subscribe();
    this.contentViewModel.swipeEvents
      .toObservable(this)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new JoinPopupConsumer<>(this))
      .doOnNext(new ContentAnalyticsConsumer<>(this))
      .subscribe();
    this.contentViewModel.popularEvents
      .toObservable(this)
      .observeOn(AndroidSchedulers.mainThread())
      .filter(BooleanFilter.SLOT1)
      .doOnNext(new ContentActionConsumer<>(2, this))
      .subscribe();
    // Here the debounce comes before the filter, so the filter only sees the last event of each
    // burst.
    this.contentViewModel.scrollEvents
      .toObservable(this)
      .debounce(300L, TimeUnit.MILLISECONDS)
      .filter(BooleanFilter.SLOT2)
      .doOnNext(new ContentActionConsumer<>(3, this))
      .subscribe();
    this.contentViewModel.guideEvents
      .toObservable(this)
      .filter(BooleanFilter.SLOT3)
      .doOnNext(new ContentActionConsumer<>(4, this))
      .subscribe();
    // The ref holds the subscription of the first contents pipeline, and the replies pipeline
    // below hands it to DisposeAndClearConsumer before its own list handler runs.
    Ref.ObjectRef shownSubscription = new Ref.ObjectRef<>();
    shownSubscription.element =
      Observable.combineLatest(this.selectionSubject, this.contentViewModel.contents.toAlwaysObservable(), ZipPairFunction.INSTANCE)
        .filter(new NormalContentFilter<>(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new ContentListConsumer<>(this))
        .subscribe();
    Observable contents = this.contentViewModel.contents.toAlwaysObservable();
    // This pipeline emits only once replies have also emitted, on top of a selection and contents.
    Observable.combineLatest(this.selectionSubject, contents, this.replyViewModel.replies, ReplyRemover.INSTANCE)
      .filter(new NormalContentPredicate<>(this))
      .doOnNext(new DisposeAndClearConsumer<>(shownSubscription))
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new ContentsListConsumer<>(this))
      .subscribe();
    this.contentViewModel.errorToast
      .toObservable(this)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new ErrorToastConsumer2<>(0, this))
      .subscribe();
    this.loginItem
      .toObservable(this)
      .filter(new StatePredicate<>(0, this))
      .filter(NotHiddenFilter.INSTANCE)
      .filter(new StatePredicate<>(1, this))
      .doOnNext(new LoginItemObserver<>(1, this))
      .doOnNext(new LoginFragmentRemover<>(1, this))
      .subscribe();
    this.replyViewModel.replyCount
      .toObservable(this)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new ReplyCountConsumer<>(this))
      .subscribe();
    this.replyViewModel.toastError
      .toObservable(this)
      .doOnNext(new ErrorToastConsumer2<>(1, this))
      .doOnNext(new ErrorToastConsumer2<>(2, this))
      .subscribe();
    this.eldaDex
      .toObservable(this)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new EldaDexConsumer<>(this))
      .subscribe();
    this.contentViewModel.renderReply
      .toObservable(this)
      .filter(new StateAllowedFilter<>(this))
      .filter(ReplyRequestFilter.INSTANCE)
      .doOnNext(new MentionReplyConsumer<>(this))
      .subscribe();
    this.contentViewModel.replyVote
      .toObservable(this)
      .filter(new StateFilter<>(this))
      .doOnNext(new ReplyVoteConsumer<>(this))
      .subscribe();
    this.contentViewModel.deleteEvents
      .toObservable(this)
      .doOnNext(new ContentActionConsumer<>(5, this))
      .doOnNext(new ContentActionConsumer<>(6, this))
      .subscribe();
    this.contentViewModel.editEvents
      .toObservable(this)
      .doOnNext(new ContentActionConsumer<>(7, this))
      .doOnNext(new ContentActionConsumer<>(8, this))
      .subscribe();
    this.contentViewModel.reportEvents
      .toObservable(this)
      .doOnNext(new ContentActionConsumer<>(9, this))
      .subscribe();
    // Every entry must be filled before addAll. These 15 plus the 6 below are what onDestroyView
    // clears; the action view is looked up for each entry, but the cache turns later lookups into
    // one map read.
    Disposable[] viewDisposables = new Disposable[15];
    viewDisposables[0] = Observable.combineLatest(this.contentViewModel.contentMeta.toObservable(this), this.selectionSubject, ContentMetaCombiner.INSTANCE)
      .observeOn(AndroidSchedulers.mainThread())
      .filter(new VideoNotInitializedFilter<>(this))
      .doOnNext(new ContentPageVideoLoader<>(this))
      .subscribe();
    viewDisposables[1] = this.contentViewModel.joinedState.observeOn(AndroidSchedulers.mainThread()).filter(BooleanFilter.SLOT4).doOnNext(new ContentActionConsumer<>(10, this)).subscribe();
    viewDisposables[2] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getProfileClick()
      .doOnNext(new ContentActionConsumer<>(11, this)).subscribe();
    viewDisposables[3] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getUpVoteClick()
      .doOnNext(new ContentActionConsumer<>(12, this)).subscribe();
    viewDisposables[4] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getShareClick()
      .doOnNext(new ContentActionConsumer<>(13, this)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ContentActionConsumer<>(14, this)).subscribe();
    viewDisposables[5] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getReplyClick()
      .observeOn(AndroidSchedulers.mainThread()).doOnNext(new ContentActionConsumer<>(15, this)).doOnNext(new ContentActionConsumer<>(16, this)).subscribe();
    // A download click reaches SaveLoadedHandler only when both StatePredicate2 checks pass.
    viewDisposables[6] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getDownloadClick()
      .observeOn(AndroidSchedulers.mainThread()).filter(new StatePredicate2<>(1, this)).filter(new StatePredicate2<>(2, this)).doOnNext(new SaveLoadedHandler<>(this)).subscribe();
    viewDisposables[7] = this.replyViewModel.banState.doOnNext(new ItemEventConsumer<>(0, this)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new BanToastNotifier<>(0, this)).subscribe();
    viewDisposables[8] = this.contentViewModel.banState.doOnNext(new ItemEventConsumer<>(1, this)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new BanToastNotifier<>(1, this)).subscribe();
    viewDisposables[9] = this.replyViewModel.replyAdded.observeOn(AndroidSchedulers.mainThread()).doOnNext(new ContentActionConsumer<>(17, this)).subscribe();
    viewDisposables[10] = this.replyViewModel.replyDeleted.observeOn(AndroidSchedulers.mainThread()).doOnNext(new ContentActionConsumer<>(18, this)).subscribe();
    // throttleFirst passes the first value of a 300 ms burst and drops the rest, the opposite of
    // the debounce used above.
    viewDisposables[11] = Observable.combineLatest(this.contentViewModel.contentMeta.toAlwaysObservable(), this.selectionSubject, ContentMetaPairer.INSTANCE)
      .throttleFirst(300L, TimeUnit.MILLISECONDS)
      .filter(new StateAllowedFilter<>(this))
      .doOnNext(new ModificationRightConsumer<>(0, this))
      .doOnNext(new ModificationRightConsumer<>(1, this))
      .subscribe();
    viewDisposables[12] = Observable.combineLatest(this.contentViewModel.communityInfo.toAlwaysObservable(), this.selectionSubject, PairCombiner.INSTANCE)
      .throttleFirst(300L, TimeUnit.MILLISECONDS)
      .filter(new IdleStateFilter<>(this))
      .doOnNext(new CommunityInfoObserver<>(this))
      .subscribe();
    viewDisposables[13] = this.contentBookViewModel.contentEvents.filter(new StatePredicate2<>(3, this)).doOnNext(new ContentActionConsumer<>(19, this)).subscribe();
    viewDisposables[14] = this.replyViewModel.throttledEvents.throttleFirst(300L, TimeUnit.MILLISECONDS).filter(new ReadyStatePredicate<>(this)).doOnNext(new EventForwardConsumer<>(this)).subscribe();
    this.disposables.addAll(viewDisposables);
    Disposable[] debouncedDisposables = new Disposable[6];
    debouncedDisposables[0] = Observable.combineLatest(this.contentViewModel.contentInfo.toAlwaysObservable(), this.selectionSubject, PairCombiner2.instance)
      .throttleFirst(300L, TimeUnit.MILLISECONDS)
      .filter(SelectedStateFilter.INSTANCE)
      .doOnNext(new ContentSwipeLogger<>(this))
      .subscribe();
    debouncedDisposables[1] = this.contentViewModel.swipeDebounce.throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new SwipeDebounceConsumer<>(this)).subscribe();
    debouncedDisposables[2] = this.contentViewModel.upvoteDebounce.throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new UpvoteLogger<>(this)).subscribe();
    debouncedDisposables[3] = this.replyViewModel.replyDebounce.throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ReplyLogger<>(this)).subscribe();
    debouncedDisposables[4] = this.replyViewModel.childReply.throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ChildReplyEventConsumer<>(this)).subscribe();
    debouncedDisposables[5] = this.replyViewModel.replyVote.throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new UpvoteEventConsumer<>(this)).subscribe();
    this.disposables.addAll(debouncedDisposables);
    // Set last, so onUnselected's FLUSH can only run once every binding above exists.
    this.bindingsReady.set(true);
  }

  @Override
  public void onCloseRequested() {
    // Clears only the cache; the views and bindings stay.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onFinished() {
  }

  @Override
  public void onExpanded() {
  }

  /**
   * Turns raw touches into a single-tap or double-tap call. The first ACTION_UP starts a 300 ms
   * timer, and any later up before it ends records the second tap and its position. When the timer
   * finishes, onFinished picks one callback and resets. For example, ups at t=0 and t=180 give 180
   * < 300, so onDoubleTap runs with the second tap's point; a lone up runs onSingleTap.
   */
  public static final class DoubleTapDetector implements View.OnTouchListener, CountDownHelper.Listener {
    public long firstTapAt;
    public long secondTapAt;
    public CountDownHelper timer;
    public final Function0<Unit> onSingleTap;
    public final Function1<DoubleTapInfo, Unit> onDoubleTap;
    /**
     * Starts as (0, 0, false) and is replaced by the position of each later tap, so a third tap
     * inside the window overwrites the second.
     */
    public DoubleTapInfo tapInfo;

    public DoubleTapDetector(Function0<Unit> onSingleTap, Function1<? super DoubleTapInfo, Unit> onDoubleTap) {
      this.onSingleTap = onSingleTap;
      this.onDoubleTap = (Function1<DoubleTapInfo, Unit>) onDoubleTap;
      // Mask 3 sets both bits, which zeroes x and y.
      this.tapInfo = new DoubleTapInfo(0, 0, false, 3);
    }

    // Runs when the tap window closes: a second tap within 300 ms counts as a double tap.
    @Override
    public void onFinished() {
      long secondTap = this.secondTapAt;
      if (secondTap != 0L && secondTap - firstTapAt < 300L) {
        Function1<DoubleTapInfo, Unit> doubleTap = onDoubleTap;
        if (doubleTap != null) {
          doubleTap.invoke(tapInfo);
        }
      } else if (firstTapAt != 0L) {
        Function0<Unit> singleTap = onSingleTap;
        if (singleTap != null) {
          singleTap.invoke();
        }
      }
      // Both times are reset so the next ACTION_UP opens a new window.
      this.secondTapAt = 0L;
      this.firstTapAt = 0L;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
      // 1 is MotionEvent.ACTION_UP.
      if (event.getAction() == 1) {
        // Only ACTION_UP events are timed; returning true for every event means this listener
        // consumes all touches on the view.
        if (firstTapAt == 0L) {
          firstTapAt = System.currentTimeMillis();
          (timer = new CountDownHelper(300L, 0L, this, 2)).start();
        } else {
          secondTapAt = System.currentTimeMillis();
          // getX and getY are relative to the touched view.
          tapInfo = new DoubleTapInfo((int) event.getX(), (int) event.getY(), true);
        }
      }
      return true;
    }

    @Override
    public void onTick(long millisRemaining) {
    }

    @Override
    public void onTick2(long millisRemaining) {
      onTick(millisRemaining);
    }
  }

  /**
   * The position and validity of a double tap; equals and hashCode compare all three fields.
   */
  public static final class DoubleTapInfo {
    public final int x;
    public final int y;
    public final boolean valid;

    public DoubleTapInfo(int x, int y, boolean valid) {
      this.x = x;
      this.y = y;
      this.valid = valid;
    }

    /**
     * Bit 1 of the mask zeroes x and bit 2 zeroes y, ignoring the values passed in; mask 3 gives
     * (0, 0, valid).
     */
    public DoubleTapInfo(int x, int y, boolean valid, int mask) {
      if ((mask & 1) != 0) {
        x = 0;
      }

      if ((mask & 2) != 0) {
        y = 0;
      }

      this.x = x;
      this.y = y;
      this.valid = valid;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof DoubleTapInfo) {
          DoubleTapInfo info = (DoubleTapInfo) other;
          if (this.x == info.x && this.y == info.y && this.valid == info.valid) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // For (2, 3, true): (2 * 31 + 3) * 31 + 1 = 2016; equal values always give equal hashes.
      int result = (this.x * 31 + this.y) * 31;
      return result + (this.valid ? 1 : 0);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DoubleTapInfo(x=");
      builder.append(this.x);
      builder.append(", y=");
      builder.append(this.y);
      builder.append(", valid=");
      builder.append(this.valid);
      builder.append(")");
      return builder.toString();
    }
  }

  public static final class Factory {
    public Factory(DefaultConstructorMarker marker) {
    }

    /**
     * Puts the four values under fixed keys in the arguments; onViewCreated reads back
     * key_content_meta, so the key strings on both sides must match.
     */
    public final ContentPageFragment newInstance(
      ContentMeta contentMeta,
      long renderReplyId,
      String cacheDir,
      String referrerChannel) {
      Bundle args = new Bundle();
      args.putParcelable("key_content_meta", contentMeta);
      args.putLong("key_render_reply_id", renderReplyId);
      args.putString("key_cache_dir", cacheDir);
      args.putString("key_referrer_channel", referrerChannel);
      ContentPageFragment fragment = new ContentPageFragment();
      // Passing the values as arguments lets Android recreate the page through the no-argument
      // constructor with the same values.
      fragment.setArguments(args);
      return fragment;
    }
  }
}
