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
import app.main.ui.content.end.ContentEndDanmuReplyView;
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
import unnamed.BookStatePredicate;
import unnamed.BooleanFilter;
import unnamed.ContentActionConsumer;
import unnamed.ContentMenuConsumer;
import unnamed.ContentPageConsumer;
import unnamed.ErrorToastConsumer;
import unnamed.ItemEventConsumer;
import unnamed.LoginFragmentRemover;
import unnamed.LoginItemObserver;
import unnamed.ModificationRightConsumer;
import unnamed.StatePredicate;

public final class ContentPageFragment extends BaseFragment
  implements ContentPageListener, CountDownHelper.Listener {
  public static final Factory factory = new Factory(null);

  public CommunityViewModel contentViewModel;

  public ContentBookViewModel contentBookViewModel;

  public ReplyViewModel replyViewModel;

  public WatermarkManager downloadUtils;

  public k3.m.a.i fragmentManager;

  public TimeAgoFormatter pageNavigator;

  public PackageChecker shareManager;

  public SafeLiveData<LoginItem> loginItem;

  public SingleEventLiveData<PushData> eldaDex;

  public k3.f.a.i userSessionBus;

  public JoinDialogFragment pageState;

  public AmplitudeLogger amplitudeLogger;

  public TaggedFragmentFactory dialogFragmentController;

  public ErrorToaster pageHost;

  public CountDownHelper countDownTimer;

  public int elapsedSeconds;

  public HashMap viewCache;

  public final c.b.v.b disposables = new c.b.v.b();

  public ContentBookScrollState scrollState = ContentBookScrollState.NONE;

  public final c.b.d0.a<ContentPageChangeSource> selectionSubject;

  public final ArrayList<CommonDialogItem> pendingItems;

  public final AtomicBoolean loading;

  public final AtomicBoolean bindingsReady;

  public int startIndex;

  public ContentPageFragment() {
    // The created reference is not kept.
    new AtomicReference<>(c.b.d0.b.i);
    selectionSubject = new c.b.d0.a<>();
    pendingItems = new ArrayList<>();
    loading = new AtomicBoolean(false);
    bindingsReady = new AtomicBoolean(false);
    // startIndex starts at 1, and f0 sets it back to 1 after each report.
    startIndex = 1;
  }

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
    dialog.R0(fragment.t(), null);
  }

  public static final void showDanmuReplies(ContentPageFragment fragment, List replies) {
    // The parent is emptied before any view is added, so a repeated call replaces the reply views
    // rather than stacking them.
    ContentEndDanmuView danmuView =
      (ContentEndDanmuView) fragment.findViewCached(ResourceIds.fr_content_page_danmu_view);
    ((LinearLayoutCompat)
        danmuView.findCachedViewById(ResourceIds.layout_content_end_danmu_parent))
      .removeAllViews();
    // Only the first three replies are shown. An empty list leaves the parent emptied and sends
    // nothing to danmuSubject.
    List shownReplies = replies.subList(0, Math.min(replies.size(), 3));
    Iterator iterator = shownReplies.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      Object item = iterator.next();
      int nextIndex = index + 1;
      ReplyMeta replyMeta = (ReplyMeta) item;
      Context context = danmuView.getContext();
      ContentEndDanmuReplyView danmu =
        new ContentEndDanmuReplyView(context, null, 0, 6);
      Context danmuContext = danmu.getContext();
      // The width is 800 dp converted to pixels for the current display, e.g. 2400 px at a density
      // of 3.0.
      Resources resources = danmuContext.getResources();
      // 1 is TypedValue.COMPLEX_UNIT_DIP.
      int width =
        (int)
          TypedValue.applyDimension(
            1, 800.0F, resources.getDisplayMetrics());
      // -2 is LayoutParams.WRAP_CONTENT, so the height follows the text.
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
      long delay = 0L;
      if (index != 0) {
        // The last-index test runs before the index-1 test, so with two replies the second waits
        // 3000 ms, while with three replies the delays are 0, 6000 and 3000 ms for indexes 0, 1
        // and 2.
        if (index == shownReplies.size() - 1) {
          delay = 3000L;
        } else if (index == 1) {
          delay = 6000L;
        }
      }

      c.b.d0.b danmuSubject = danmuView.danmuSubject;
      Long boxedDelay = delay;
      danmuSubject.e(new d6.f<>(danmu, boxedDelay));
      index = nextIndex;
    }
  }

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
    // Delete runs ReloadAction on confirm and has an explicit no-op on cancel. The popular dialogs
    // set no cancel action.
    dialog.onConfirm = new ReloadAction(fragment);
    dialog.onCancel = NoOpAction.INSTANCE;
    dialog.R0(fragment.t(), null);
  }

  public static final void showDoubleTapHeart(
    ContentPageFragment fragment, DoubleTapInfo tapInfo) {
    LottieAnimationView heartView = new LottieAnimationView(fragment.w0());
    heartView.setAnimation("double_heart.json");
    ContentAnimationEndListener endListener = new ContentAnimationEndListener(heartView, fragment);
    heartView.j.h.g.add(endListener);
    Context context = fragment.w0();
    Resources resources = context.getResources();
    // Width and height are both 130 dp converted to pixels, so the heart is square.
    int width =
      (int)
        TypedValue.applyDimension(
          1, 130.0F, resources.getDisplayMetrics());
    Context heightContext = fragment.w0();
    Resources heightResources = heightContext.getResources();
    int height =
      (int)
        TypedValue.applyDimension(
          1, 130.0F, heightResources.getDisplayMetrics());
    FrameLayout.LayoutParams params =
      new FrameLayout.LayoutParams(width, height);
    // Subtracting half the size centres the heart on the tap. Near the top or left edge the
    // margins go negative: a tap at (50, 50) with a 390 px heart gives margins of -145.
    params.topMargin = tapInfo.y - height / 2;
    params.leftMargin = tapInfo.x - width / 2;
    ((FrameLayout)
        fragment.findViewCached(ResourceIds.fr_content_page_animation_layout))
      .addView(heartView, params);
    heartView.d();
  }

  public static final void saveContent(ContentPageFragment fragment) {
    CommunityViewModel viewModel = fragment.contentViewModel;
    ContentMeta meta = (ContentMeta) viewModel.contentMeta.getValue();
    // Nothing happens when no content meta is loaded yet.
    if (meta != null) {
      String videoUrl = ApiUrls.companion.resolve(meta.getVideoPath());
      ViewGroup contentPageSaving =
        (ConstraintLayout) fragment.findViewCached(ResourceIds.fr_content_page_saving);
      // The saving overlay is shown and reset to 0% before the download starts, so progress
      // updates begin from an empty bar.
      if (contentPageSaving != null) {
        contentPageSaving.setVisibility(0);
      }

      TextView savingState =
        (TextView)
          fragment.findViewCached(ResourceIds.fr_content_page_saving_state);
      if (savingState != null) {
        savingState.setText(fragment.w0().getString(io.venti.R.string.share_saveguide));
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
      // extension stays "" when the URI or its scheme is null, and the saved name then ends in a
      // bare dot.
      String extension = "";
      if (uri != null && uri.getScheme() != null) {
        if (uri.getScheme().equals("content")) {
          // For content URIs this holds the resolver's MIME type rather than a file extension.
          extension = context.getContentResolver().getType(uri);
        } else if (uri.getScheme().equals("file")) {
          String fileName =
            g6.a.a.b.b.a(new File(uri.getPath()).getName());
          if (!(fileName == null || fileName.length() == 0)) {
            extension = fileName.toLowerCase();
          }

          // For file URIs the lower-cased value goes through MimeTypeMap, so extension ends up
          // holding a MIME type, or null when the extension is unknown.
          extension =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
          extension = g6.a.a.b.b.a(uri.toString());
        }
      }

      // The file name is the current time in milliseconds, a dot and the value derived above.
      String fileNameWithExt =
        String.valueOf(System.currentTimeMillis()) + "." + extension;
      c.b.v.b managerDisposables = manager.disposables;
      DynamicUrlApi downloadApi = manager.downloadApi;
      c.b.r request = downloadApi.fetchUrl(videoUrl);
      c.b.q scheduler = c.b.c0.a.c_4;
      c.b.y.b.b.a(scheduler, "scheduler is null");
      // The save step comes before the watermark step that reports to progressListener. SaveAction
      // is handed to the completion action at the end.
      managerDisposables.c(
        new c.b.y.e.e.k<>(request, scheduler)
          .k(new SaveResponseFunction<>(manager, fileNameWithExt))
          .k(new WatermarkFunction<>(manager, progressListener))
          .q(c.b.c0.a.c_4)
          .f(new WatermarkCompletionAction<>(manager, saveCompletion))
          .o());
    }
  }

  public static final void editContent(ContentPageFragment fragment) {
    ContentEditorActivity.Companion launcher = ContentEditorActivity.companion;
    CommunityViewModel viewModel = fragment.contentViewModel;
    ContentMeta contentMeta = (ContentMeta) viewModel.contentMeta.getValue();
    CommunityViewModel currentViewModel = fragment.contentViewModel;
    ContentMeta currentMeta = (ContentMeta) currentViewModel.contentMeta.getValue();

    // Request code 1001 must match the check in O. Both metas are read from the same LiveData.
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
    dialog.R0(fragment.t(), null);
  }

  @Override
  public void O(int requestCode, int resultCode, Intent data) {
    // Only results for request code 1001 that carry data are handled. A missing
    // "key_edit_content_meta" extra leaves the current meta untouched.
    if (requestCode == 1001 && data != null) {
      ContentMeta metaResult =
        (ContentMeta) data.getParcelableExtra("key_edit_content_meta");
      if (metaResult != null) {
        CommunityViewModel viewModel =
          this.contentViewModel;
        viewModel.disposables.c(c.b.r.l(new SaveMetaCallable<>(viewModel, metaResult)).o());
      }
    }
  }

  /**
   * Looks up views under the root K by id and keeps them in viewCache. It returns null while there
   * is no root. A null lookup result is stored but reads back as a miss, so an absent id is
   * searched again on every call.
   */
  public View findViewCached(int resId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View) this.viewCache.get(resId);
    if (view == null) {
      View root = K;
      if (root == null) {
        return null;
      }
      view = root.findViewById(resId);
      this.viewCache.put(resId, view);
    }
    return view;
  }

  @Override
  public View W(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    return inflater.inflate(io.venti.R.layout.fragment_content_page, container,
      false);
  }

  @Override
  public void X() {
    super.X();
    // This disposes every binding added in n0 and stops the seconds timer, so onTick no longer
    // grows elapsedSeconds.
    this.disposables.dispose();
    CountDownHelper timer = this.countDownTimer;
    if (timer != null) {
      timer.stop();
    }
  }

  public final ContentBookViewModel getContentBookViewModel() {
    return contentBookViewModel;
  }

  @Override
  public void Y() {
    // Players and the danmu subscription are released before super.Y, while their views are still
    // reachable through the cache.
    ContentPageVideoView videoView = (ContentPageVideoView)
        findViewCached(ResourceIds.fr_content_page_video_view);
    if (videoView != null) {
      WatermarkPlayer player = videoView.playerController;
      if (player != null) {
        player.release();
      }

      YouTubePlayerView youtubePlayer = (YouTubePlayerView)
          videoView.findCachedViewById(ResourceIds.layout_content_page_youtube_player);
      if (youtubePlayer != null) {
        youtubePlayer.release();
      }

      k3.a.a.a.b.h.a youtubeListener = videoView.youtubePlayerListener;
      if (youtubeListener != null) {
        ((YouTubePlayerView) videoView.findCachedViewById(ResourceIds.layout_content_page_youtube_player))
          .f_3.getYouTubePlayer$core_release().e(youtubeListener);
      }
    }

    ContentEndDanmuView contentEndDanmuView =
      (ContentEndDanmuView)
        findViewCached(
          ResourceIds.fr_content_page_danmu_view);
    if (contentEndDanmuView != null) {
      c.b.v.c_2 subscription = contentEndDanmuView.subscription;
      if (subscription != null) {
        subscription.dispose();
      }
    }

    super.Y();
    // The cache is cleared after super.Y, so no view from the old hierarchy is returned once a new
    // one is inflated.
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

  @Override
  public void onReselected() {
    this.scrollState = ContentBookScrollState.RESELECTED;
    ContentPageVideoView videoView = (ContentPageVideoView)
        this.findViewCached(ResourceIds.fr_content_page_video_view);
    if (videoView != null) {
      videoView.play();
    }
  }

  @Override
  public void f0() {
    I = true;
    ContentPageVideoView videoView = (ContentPageVideoView)
        this.findViewCached(ResourceIds.fr_content_page_video_view);
    if (videoView != null) {
      videoView.pause();
    }

    CommunityViewModel viewModel = this.contentViewModel;
    // The view report carries startIndex and elapsedSeconds. Afterwards startIndex returns to 1,
    // but elapsedSeconds is not reset here.
    int startCount = this.startIndex;
    int elapsedSec = this.elapsedSeconds;
    c.b.v.b viewModelDisposables = viewModel.disposables;
    ContentRepository contentRepository = viewModel.contentRepository;
    // This is the contentId that n0 takes from the "key_content_meta" argument.
    long contentId = viewModel.contentId;
    c.b.r viewRequest = contentRepository.getContentApi()
      .view(new ContentViewReq(contentId, startCount, elapsedSec))
      .n(ContentUnpopularAckMapper.INSTANCE);
    viewModelDisposables.c(viewRequest.o());
    this.startIndex = 1;
  }

  @Override
  public void onUnselected() {
    this.scrollState = ContentBookScrollState.UNSELECTED;
    // FLUSH is sent only once n0 has finished wiring the voteRequests stream, which bindingsReady
    // records.
    if (this.bindingsReady.get()) {
      CommunityViewModel viewModel = this.contentViewModel;
      viewModel
        .voteRequests
        .e(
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
      // This drops any double-tap hearts still on screen.
      animationLayout.removeAllViews();
    }

    ContentEndDanmuView danmuView = (ContentEndDanmuView)
        this.findViewCached(ResourceIds.fr_content_page_danmu_view);
    if (danmuView != null) {
      danmuView.playState = ContentEndDanmuView.PlayState.PAUSE;
      // Running danmu animators are cancelled and the reply views dropped, so a page that is
      // selected again starts empty until showDanmuReplies refills it.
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
    // This runs once per 1000 ms tick of the timer built in n0, so elapsedSeconds counts whole
    // seconds of ticking.
    ++this.elapsedSeconds;
  }

  @Override
  public void j0() {
    I = true;
    ContentBookViewModel bookViewModel = this.contentBookViewModel;

    // Playback resumes when the page state is false or not set yet.
    if (Boolean.FALSE.equals(bookViewModel.pageState.getValue())
        || this.contentBookViewModel.pageState.getValue() == null) {
      ContentPageVideoView videoView = (ContentPageVideoView)
          this.findViewCached(ResourceIds.fr_content_page_video_view);
      if (videoView != null) {
        videoView.play();
      }
    }

    CommunityViewModel viewModel = this.contentViewModel;
    ContentUiModel info = viewModel.contentInfo.getValue();
    // Follow status is refreshed only when content info is loaded and the content belongs to
    // another user.
    if (info != null && !info.sameUser) {
      c.b.v.b viewModelDisposables = viewModel.disposables;
      FollowRepository followRepository = viewModel.followRepository;
      long targetUserId = info.contentMeta.getUserId();
      c.b.r followStatus = followRepository.followApi().followStatus(targetUserId).n(FollowStatusMapper.INSTANCE);
      viewModelDisposables.c(followStatus.h(new FollowStatusUpdater<>(viewModel)).o());
    }
  }

  @Override
  public void onSelected(ContentPageChangeSource source) {
    ContentBookScrollState currentState = this.scrollState;
    ContentBookScrollState selected = ContentBookScrollState.SELECTED;
    // Only a change into SELECTED restarts playback and emits on selectionSubject. Repeated calls
    // while already selected do nothing, so the streams combined with selectionSubject in n0 do
    // not fire again.
    if (currentState != selected) {
      this.scrollState = selected;
      ContentPageVideoView videoView = (ContentPageVideoView)
          this.findViewCached(ResourceIds.fr_content_page_video_view);
      if (videoView != null) {
        videoView.play();
      }

      this.selectionSubject.e(source);
    }
  }

  @Override
  public void onDragging() {
    this.scrollState = ContentBookScrollState.DRAGGING;
  }

  @Override
  public void n0(View view, Bundle savedInstanceState) {
    k3.i.a.d.e.o.r.x((ImageView)
        this.findViewCached(ResourceIds.fr_content_page_option))
      .C(300L, TimeUnit.MILLISECONDS)
      .o(new ContentMenuConsumer<>(0, this))
      .z();
    ((ImageView)
      this.findViewCached(
        ResourceIds.fr_content_page_youtube_icon))
      .setOnClickListener(new OpenVideoClickListener(this));
    View clickLayout =
      this.findViewCached(ResourceIds.fr_content_page_click_layout);
    clickLayout.setOnTouchListener(
      new DoubleTapDetector(
        new VideoPlaybackAction(this), new UpvoteStateHandler(this)));
    k3.i.a.d.e.o.r.x((UserProfileImageView)
        this.findViewCached(ResourceIds.fr_content_user_profile))
      .o(new ContentMenuConsumer<>(1, this)).z();
    k3.i.a.d.e.o.r.x((CommunityUserNameView)
        this.findViewCached(ResourceIds.fr_content_user_name))
      .o(new ContentMenuConsumer<>(2, this)).z();
    k3.i.a.d.e.o.r.x((TextView)
        this.findViewCached(
          ResourceIds.fr_content_user_follow_status))
      .o(new ContentMenuConsumer<>(3, this)).z();
    LottieAnimationView likeAnimation = (LottieAnimationView)
        this.findViewCached(ResourceIds.fr_content_page_like_animation);
    LikeAnimationListener likeListener = new LikeAnimationListener(this);
    likeAnimation.j.h.g.add(likeListener);
    Bundle arguments = this.k_2;
    ContentMeta passedContentMeta;
    if (arguments != null) {
      passedContentMeta = (ContentMeta) arguments.getParcelable("key_content_meta");
    } else {
      passedContentMeta = null;
    }

    // Without "key_content_meta" in the arguments, no content id is set and the loading streams in
    // this block are never wired. The bindings below still subscribe.
    if (passedContentMeta != null) {
      CommunityViewModel viewModel = this.contentViewModel;
      long contentId = passedContentMeta.getContentId();
      c.b.a strategy = c.b.a.LATEST;
      // contentId is set before any stream is built, and the view report in f0 later reads it.
      viewModel.contentId = contentId;
      d6.r.c.m firstOnly = new d6.r.c.m();
      // firstOnly starts as false and is shared with EventRequestMapper.
      firstOnly.f = false;
      c.b.v.b fetchDisposables = viewModel.disposables;
      c.b.k refreshed = viewModel.refreshEvents.p(FirstItemMapper.INSTANCE);
      ContentsFetchMapper fetchMapper = new ContentsFetchMapper<>(viewModel);
      c.b.y.b.b.a(fetchMapper, "mapper is null");
      c.b.y.e.d.r fetched = new c.b.y.e.d.r<>(refreshed, fetchMapper, false);
      c.b.q scheduler = c.b.c0.a.c_4;
      c.b.y.b.b.a(scheduler, "scheduler is null");
      fetchDisposables.c(
        new c.b.y.e.d.n0<>(fetched, scheduler)
          .w(NonNullTrueFilter.INSTANCE)
          .p(ScreenshotTitlePredicate.INSTANCE)
          .A(new ResultObserver<>(viewModel), c.b.y.b.a.e, c.b.y.b.a.c_4, c.b.y.b.a.d_4));
      c.b.v.b loginDisposables = viewModel.disposables;
      UserStore session = viewModel.userSessionManager;
      c.b.d<Boolean> loggedIn = session.loggedIn().E(strategy);
      c.b.d<RequestLoginEvent> voteRequests = viewModel.voteRequests.E(strategy);
      c.b.d<Boolean> joinedState = viewModel.joinedState.E(strategy);
      LoginStateCombiner combiner = LoginStateCombiner.INSTANCE;
      c.b.y.b.b.a(loggedIn, "source1 is null");
      c.b.y.b.b.a(voteRequests, "source2 is null");
      c.b.y.b.b.a(joinedState, "source3 is null");
      c.b.y.b.b.a(combiner, "f is null");
      c.b.d combined = c.b.d.d(new c.b.y.b.a.b<>(combiner), loggedIn, voteRequests, joinedState);
      BlockedContentFilter blockedFilter = BlockedContentFilter.INSTANCE;
      c.b.y.b.b.a(blockedFilter, "predicate is null");
      c.b.d requests =
        new c.b.y.e.b.j<>(combined, blockedFilter)
          .n(new EventRequestMapper<>(viewModel, firstOnly));
      c.b.x.k retryPredicate = c.b.y.b.a.g;
      c.b.y.b.b.a(retryPredicate, "predicate is null");
      loginDisposables.c(new c.b.y.e.b.a0<>(requests, Long.MAX_VALUE, retryPredicate).r());
      c.b.v.b statusDisposables = viewModel.disposables;
      UserStore statusSession = viewModel.userSessionManager;
      statusDisposables.c(
        statusSession.statusChanged()
          .y(1L)
          .p(NonNullConsumer.INSTANCE)
          .p(new ContentIdFilter<>(contentId))
          .s(new ViewModelMapper<>(viewModel))
          .z());
      CommunityViewModel loadViewModel = this.contentViewModel;
      loadViewModel.disposables.c(loadViewModel.fetchContent().o());
    }

    // With a Long.MAX_VALUE duration and a 1000 ms interval, the timer ticks until it is stopped,
    // which X does.
    this.countDownTimer = new CountDownHelper(Long.MAX_VALUE, 1000L, this);
    this.contentViewModel.contentMeta
      .toObservable(this)
      .o(new CommunityLoadHandler<>(this))
      .z();
    this.contentViewModel.contentInfo
      .toObservable(this)
      .x(c.b.u.b.a.a())
      .o(new ContentPageConsumer<>(0, this))
      .o(new ContentPageConsumer<>(1, this))
      .o(new ContentInfoRenderer<>(this))
      .o(ZipPairFunction.INSTANCE)
      .z();
    this.contentViewModel.community
      .toObservable(this)
      .o(new CommunityInfoObserver<>(this))
      .z();
    this.contentViewModel.bottomSheetState
      .toObservable(this)
      .x(c.b.u.b.a.a())
      .o(new LoginFragmentRemover<>(2, this))
      .o(new LoginItemObserver<>(2, this))
      .z();
    this.contentBookViewModel.pageChanges
      .toObservable(this)
      .p(new StatePredicate<>(2, this))
      .x(c.b.u.b.a.a())
      .o(new LoginFragmentRemover<>(0, this))
      .o(new LoginItemObserver<>(0, this))
      .z();
    this.contentBookViewModel.pageState
      .toObservable(this)
      .p(new BookStatePredicate<>(0, this))
      .x(c.b.u.b.a.a())
      .o(new PageStateConsumer<>(this))
      .z();
    this.contentBookViewModel.settledEvents
      .toObservable(this)
      .p(BooleanFilter.SLOT0)
      .m(300L, TimeUnit.MILLISECONDS)
      .x(c.b.u.b.a.a())
      .o(new ContentActionConsumer<>(0, this))
      .o(new ContentActionConsumer<>(1, this))
      .z();
    this.contentViewModel.swipeEvents
      .toObservable(this)
      .x(c.b.u.b.a.a())
      .o(new ContentWriteConsumer<>(this))
      .o(new ContentSwipeLogger<>(this))
      .z();
    this.contentViewModel.popularEvents
      .toObservable(this)
      .x(c.b.u.b.a.a())
      .p(BooleanFilter.SLOT1)
      .o(new ContentActionConsumer<>(2, this))
      .z();
    this.contentViewModel.scrollEvents
      .toObservable(this)
      .m(300L, TimeUnit.MILLISECONDS)
      .p(BooleanFilter.SLOT2)
      .o(new ContentActionConsumer<>(3, this))
      .z();
    this.contentViewModel.guideEvents
      .toObservable(this)
      .p(BooleanFilter.SLOT3)
      .o(new ContentActionConsumer<>(4, this))
      .z();
    // The list subscription is kept in a holder so the replies stream below can dispose it through
    // DisposeAndClearConsumer.
    d6.r.c.o shownSubscription = new d6.r.c.o<>();
    shownSubscription.f =
      c.b.k.i(this.selectionSubject, this.contentViewModel.contents.asObservable(), ContentMetaCombiner.INSTANCE)
        .p(new NormalContentPredicate<>(this))
        .x(c.b.u.b.a.a())
        .o(new ContentListConsumer<>(this))
        .z();
    c.b.k contents = this.contentViewModel.contents.asObservable();
    c.b.k.h(this.selectionSubject, contents, this.replyViewModel.replies, ReplyRemover.INSTANCE)
      .p(new NormalContentFilter<>(this))
      .o(new DisposeAndClearConsumer<>(shownSubscription))
      .x(c.b.u.b.a.a())
      .o(new ContentsListConsumer<>(this))
      .z();
    this.contentViewModel.errorToast
      .toObservable(this)
      .x(c.b.u.b.a.a())
      .o(new ErrorToastConsumer<>(0, this))
      .z();
    this.loginItem
      .toObservable(this)
      .p(new StatePredicate<>(0, this))
      .p(LoginItemFilter.INSTANCE)
      .p(new StatePredicate<>(1, this))
      .o(new LoginItemObserver<>(1, this))
      .o(new LoginFragmentRemover<>(1, this))
      .z();
    this.replyViewModel.replyCount
      .toObservable(this)
      .x(c.b.u.b.a.a())
      .o(new ReplyCountConsumer<>(this))
      .z();
    this.replyViewModel.toastError
      .toObservable(this)
      .o(new ErrorToastConsumer<>(1, this))
      .o(new ErrorToastConsumer<>(2, this))
      .z();
    this.eldaDex
      .toObservable(this)
      .x(c.b.u.b.a.a())
      .o(new EldaDexConsumer<>(this))
      .z();
    this.contentViewModel.renderReply
      .toObservable(this)
      .p(new RenderReplyConsumer<>(this))
      .p(ContentStateFilter.INSTANCE)
      .o(new VideoPlaybackConsumer<>(this))
      .z();
    this.contentViewModel.replyVote
      .toObservable(this)
      .p(new UserKeyFilter<>(this))
      .o(new ReplyVoteConsumer<>(this))
      .z();
    this.contentViewModel.deleteEvents
      .toObservable(this)
      .o(new ContentActionConsumer<>(5, this))
      .o(new ContentActionConsumer<>(6, this))
      .z();
    this.contentViewModel.editEvents
      .toObservable(this)
      .o(new ContentActionConsumer<>(7, this))
      .o(new ContentActionConsumer<>(8, this))
      .z();
    this.contentViewModel.reportEvents
      .toObservable(this)
      .o(new ContentActionConsumer<>(9, this))
      .z();
    // The array length must match the entries filled, 15 here for indexes 0 to 14, so adding a
    // stream means enlarging the array.
    c.b.v.c_2[] viewDisposables = new c.b.v.c_2[15];
    viewDisposables[0] = c.b.k.i(this.contentViewModel.contentMeta.toObservable(this), this.selectionSubject, ContentMetaStateZipper.INSTANCE)
      .x(c.b.u.b.a.a())
      .p(new SelectedContentFilter<>(this))
      .o(new PopularAddedHandler<>(this))
      .z();
    viewDisposables[1] = this.contentViewModel.joinedState.x(c.b.u.b.a.a()).p(BooleanFilter.SLOT4).o(new ContentActionConsumer<>(10, this)).z();
    viewDisposables[2] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getProfileClick()
      .o(new ContentActionConsumer<>(11, this)).z();
    viewDisposables[3] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getUpVoteClick()
      .o(new ContentActionConsumer<>(12, this)).z();
    viewDisposables[4] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getShareClick()
      .o(new ContentActionConsumer<>(13, this)).x(c.b.u.b.a.a()).o(new ContentActionConsumer<>(14, this)).z();
    viewDisposables[5] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getReplyClick()
      .x(c.b.u.b.a.a()).o(new ContentActionConsumer<>(15, this)).o(new ContentActionConsumer<>(16, this)).z();
    viewDisposables[6] = ((ContentPageActionView) this.findViewCached(ResourceIds.fr_content_page_action_view)).getDownloadClick()
      .x(c.b.u.b.a.a()).p(new BookStatePredicate<>(1, this)).p(new BookStatePredicate<>(2, this)).o(new SaveLoadedHandler<>(this)).z();
    viewDisposables[7] = this.replyViewModel.banState.o(new ItemEventConsumer<>(0, this)).x(c.b.u.b.a.a()).o(new BanToastNotifier<>(0, this)).z();
    viewDisposables[8] = this.contentViewModel.banState.o(new ItemEventConsumer<>(1, this)).x(c.b.u.b.a.a()).o(new BanToastNotifier<>(1, this)).z();
    viewDisposables[9] = this.replyViewModel.replyAdded.x(c.b.u.b.a.a()).o(new ContentActionConsumer<>(17, this)).z();
    viewDisposables[10] = this.replyViewModel.replyDeleted.x(c.b.u.b.a.a()).o(new ContentActionConsumer<>(18, this)).z();
    viewDisposables[11] = c.b.k.i(this.contentViewModel.contentMeta.asObservable(), this.selectionSubject, ContentMetaPairer.INSTANCE)
      .C(300L, TimeUnit.MILLISECONDS)
      .p(new ModificationRightFilter<>(this))
      .o(new ModificationRightConsumer<>(0, this))
      .o(new ModificationRightConsumer<>(1, this))
      .z();
    viewDisposables[12] = c.b.k.i(this.contentViewModel.communityInfo.asObservable(), this.selectionSubject, PairCombiner.INSTANCE)
      .C(300L, TimeUnit.MILLISECONDS)
      .p(new IdleStateFilter<>(this))
      .o(new CommunityStateConsumer<>(this))
      .z();
    viewDisposables[13] = this.contentBookViewModel.contentEvents.p(new BookStatePredicate<>(3, this)).o(new ContentActionConsumer<>(19, this)).z();
    viewDisposables[14] = this.replyViewModel.throttledEvents.C(300L, TimeUnit.MILLISECONDS).p(new ReadyStatePredicate<>(this)).o(new EventForwardConsumer<>(this)).z();
    this.disposables.d(viewDisposables);
    // This array has six slots, one for each debounced stream below.
    c.b.v.c_2[] debouncedDisposables = new c.b.v.c_2[6];
    debouncedDisposables[0] = c.b.k.i(this.contentViewModel.contentInfo.asObservable(), this.selectionSubject, InfoPairCombiner.INSTANCE)
      .C(300L, TimeUnit.MILLISECONDS)
      .p(InfoStateFilter.INSTANCE)
      .o(new ContentPageVideoLoader<>(this))
      .z();
    debouncedDisposables[1] = this.contentViewModel.swipeDebounce.C(300L, TimeUnit.MILLISECONDS).o(new SwipeDebounceConsumer<>(this)).z();
    debouncedDisposables[2] = this.contentViewModel.upvoteDebounce.C(300L, TimeUnit.MILLISECONDS).o(new UpvoteLogger<>(this)).z();
    debouncedDisposables[3] = this.replyViewModel.replyDebounce.C(300L, TimeUnit.MILLISECONDS).o(new ReplyLogger<>(this)).z();
    debouncedDisposables[4] = this.replyViewModel.childReply.C(300L, TimeUnit.MILLISECONDS).o(new ChildReplyEventConsumer<>(this)).z();
    debouncedDisposables[5] = this.replyViewModel.replyVote.C(300L, TimeUnit.MILLISECONDS).o(new UpvoteEventConsumer<>(this)).z();
    this.disposables.d(debouncedDisposables);
    // This is set last, so onUnselected sends FLUSH only after every subscription above exists.
    this.bindingsReady.set(true);
  }

  @Override
  public void onCloseRequested() {
    // Cached views are dropped here too, so later lookups go back to the root view.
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
   * Sorts taps on the click layout. The first ACTION_UP opens a 300 ms window, and any later
   * ACTION_UP inside it is recorded as a second tap. onFinished picks single or double tap when
   * the window closes.
   */
  public static final class DoubleTapDetector implements View.OnTouchListener, CountDownHelper.Listener {
    public long firstTapAt;
    public long secondTapAt;
    public CountDownHelper timer;
    public final d6.r.b.a<d6.m> onSingleTap;
    public final d6.r.b.l<DoubleTapInfo, d6.m> onDoubleTap;
    public DoubleTapInfo tapInfo;

    public DoubleTapDetector(d6.r.b.a<d6.m> onSingleTap, d6.r.b.l<? super DoubleTapInfo, d6.m> onDoubleTap) {
      this.onSingleTap = onSingleTap;
      this.onDoubleTap = (d6.r.b.l<DoubleTapInfo, d6.m>) onDoubleTap;
      // Mask 3 zeroes both coordinates, giving a (0, 0, invalid) placeholder until a real second
      // tap replaces it.
      this.tapInfo = new DoubleTapInfo(0, 0, false, 3);
    }

    // Runs when the tap window closes: a second tap within 300 ms counts as a double tap.
    @Override
    public void onFinished() {
      long secondTap = this.secondTapAt;
      // For example, a first tap at 1000 ms and a second at 1250 ms differ by 250, which is under
      // 300, so this is a double tap. A secondTapAt of 0 means only one tap arrived.
      if (secondTap != 0L && secondTap - firstTapAt < 300L) {
        d6.r.b.l<DoubleTapInfo, d6.m> doubleTap = onDoubleTap;
        if (doubleTap != null) {
          doubleTap.c(tapInfo);
        }
      } else if (firstTapAt != 0L) {
        d6.r.b.a<d6.m> singleTap = onSingleTap;
        if (singleTap != null) {
          singleTap.invoke();
        }
      }
      // Both timestamps return to 0, which is what lets the next ACTION_UP open a fresh window.
      this.secondTapAt = 0L;
      this.firstTapAt = 0L;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
      // 1 is MotionEvent.ACTION_UP.
      if (event.getAction() == 1) {
        // A firstTapAt of 0 means no window is open.
        if (firstTapAt == 0L) {
          firstTapAt = System.currentTimeMillis();
          (timer = new CountDownHelper(300L, 0L, this, 2)).start();
        } else {
          // Each further tap overwrites secondTapAt and tapInfo, so three quick taps still make
          // one double tap placed at the last tap.
          secondTapAt = System.currentTimeMillis();
          tapInfo = new DoubleTapInfo((int) event.getX(), (int) event.getY(), true);
        }
      }
      // Returning true consumes every event, including ACTION_DOWN, so the view keeps receiving
      // the gesture and the ACTION_UP that follows reaches this listener.
      return true;
    }

    @Override
    public void onTick(long millisRemaining) {
    }
  }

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
     * Bit 1 of mask forces x to 0 and bit 2 forces y to 0, whatever values were passed.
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
      // This uses the same three fields as equals, so equal instances hash alike. For example,
      // x=1, y=2, valid=true gives (31 + 2) * 31 + 1 = 1024.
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
    /**
     * The parameter is not used.
     */
    public Factory(d6.r.c.e marker) {
    }

    public final ContentPageFragment newInstance(
      ContentMeta contentMeta,
      long renderReplyId,
      String cacheDir,
      String referrerChannel) {
      Bundle args = new Bundle();
      // "key_content_meta" is read back in n0, where its presence decides whether content loading
      // is wired.
      args.putParcelable("key_content_meta", contentMeta);
      args.putLong("key_render_reply_id", renderReplyId);
      args.putString("key_cache_dir", cacheDir);
      args.putString("key_referrer_channel", referrerChannel);
      ContentPageFragment fragment = new ContentPageFragment();
      fragment.B0(args);
      return fragment;
    }
  }
}
