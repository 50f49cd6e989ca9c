/*
 * Runs a video effect editor screen. It reads a VideoItem from the fragment arguments, restores
 * saved rotation, translation and time-range effects from PublishViewModel onto the player view
 * and range seek bar, and plays the video through a WatermarkPlayer from the range start. A
 * CountDownHelper timer drives onTick2, which copies the playback position into the seek bar and a
 * mm:ss label and seeks back to the range start once playback passes the range end. Views are
 * found through a lazily filled id-to-view map. Lifecycle callbacks pause, resume and release the
 * player and timer, and onDestroy frees cached frames, timeline bitmaps and the cache directory.
 */
package io.venti.presentation.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.Player;

import app.ResourceIds;
import app.common.ui.BaseFragment;
import app.media.VideoItem;
import app.camera.editor.DurationSeekListener;
import app.camera.editor.EditorStateHandler;
import app.camera.editor.EditorFragmentType;
import app.camera.editor.EffectEditorCloseHandler;
import app.camera.editor.EffectEditorFlagMapper;
import app.camera.editor.EffectEditorSaveConsumer;
import app.camera.editor.EffectPlayerSizeUpdater;
import app.camera.editor.MediaSource;
import app.camera.editor.MuteModeConsumer;
import app.camera.editor.PublishViewModel;
import app.camera.editor.TimeLineInitCoroutine;
import app.camera.editor.TruePredicate;
import app.format.CountDownHelper;
import io.app.format.FileUtils;
import app.format.WatermarkPlayer;
import video.transcode.effect.AppliedEffect;
import video.transcode.effect.TimeRangeEffect;
import video.transcode.effect.VolumeEffect;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.venti.presentation.common.widget.TitleBar;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import k3.i.a.d.e.o.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import unnamed.MuteToggleClickListener;
import unnamed.EffectPlayerVisibilityAction;

/**
 * Implements CountDownHelper.Listener so the helpers created in onViewCreated and onFinished
 * report ticks to onTick2 and their end to onFinished.
 */
public final class EffectEditorFragment extends BaseFragment
  implements CountDownHelper.Listener
{
  public PublishViewModel contentEditorViewModel;
  public WatermarkPlayer playbackController;
  public VideoItem videoItem;
  public int videoWidth;
  public int videoHeight;
  public int frameWidth;
  public int frameHeight;
  public CountDownHelper countDownTimer;
  /**
   * Maps view ids to views found under getView(). It is created on first lookup and emptied in
   * onDestroyView, so views from a destroyed hierarchy are not handed out again.
   */
  public HashMap viewCache;
  /**
   * Stays GALLERY unless onViewCreated finds a media_source value in the arguments.
   */
  public MediaSource mediaSource = MediaSource.GALLERY;
  /**
   * Subdirectory name handed to WatermarkPlayer and deleted again in onDestroy.
   */
  public final String cacheDirName;
  public final EditorFragmentType pageType;
  /**
   * Resizes the player and its dim overlay each time the decoded video size changes, and records
   * that size on the fragment and on the VideoItem.
   */
  public final Player.Listener playbackListener;
  public final PlayerStateListener playerStateListener;
  /** The player's laid-out width and height in pixels, recorded once the view is laid out (EffectPlayerSizeUpdater). */
  public int oriPlayerScaleX;
  public int oriPlayerScaleY;

  public EffectEditorFragment()
  {
    cacheDirName = "effectdir";
    pageType = EditorFragmentType.EFFECT_EDITOR;
    playbackListener = new Player.Listener() {
      @Override
      public void onVideoSizeChanged(VideoSize videoSize)
      {
        int width = videoSize.width;
        int height = videoSize.height;
        EffectEditorFragment fragment = EffectEditorFragment.this;
        // Written to the item as well, so the aspect-ratio choice further down reads the decoded
        // size.
        fragment.videoHeight = height;
        fragment.videoWidth = width;
        VideoItem item = EffectEditorFragment.access$getVideoItem$p(fragment);
        item.videoWidth = width;
        item.videoHeight = height;
        ConstraintSet constraintSet = new ConstraintSet();
        float ratio = (float) height / width;
        // Clamp the dimension ratio between 9:16 and 16:9
        String dimensionRatio = "9:16";
        // With width 1080 and height 2400 the ratio is 2.22, giving "9:16". With width 2400 and
        // height 1000 it is 0.42, giving "16:9". With 1920x1080 it is exactly 0.5625, giving
        // "1920:1080". With 0x0 the ratio is NaN, both tests fail and "9:16" is kept.
        if (!(ratio > 1.7777778F)) {
          if (ratio < 0.5625F) {
            dimensionRatio = "16:9";
          } else if (height != 0 || width != 0) {
            dimensionRatio = width + ":" + height;
          }
        }
        // clone copies the parent's current constraints, so applyTo changes only the two dimension
        // ratios set here.
        constraintSet.clone((ConstraintLayout) EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_parent));
        View dimView = EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_player_dim);
        constraintSet.setDimensionRatio(dimView.getId(), dimensionRatio);
        FrameLayout playerLayout = (EffectPlayerView) EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_player);
        constraintSet.setDimensionRatio(playerLayout.getId(), dimensionRatio);
        constraintSet.applyTo((ConstraintLayout) EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_parent));
        // Posted so that the dim view's width and height are read after the new constraints have
        // been laid out, not the sizes from before this change.
        EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_player_dim).post(new Runnable() {
          @Override
          public final void run()
          {
            EffectPlayerView playerView = (EffectPlayerView) EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_player);
            View dim = EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_player_dim);
            playerView.setResizedContentFrameWidth(dim.getWidth());
            EffectPlayerView playerView2 = (EffectPlayerView) EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_player);
            View dim2 = EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_player_dim);
            playerView2.setResizedContentFrameHeight(dim2.getHeight());
          }
        });
        EffectPlayerView playerView = (EffectPlayerView) EffectEditorFragment.this._$_findCachedViewById(ResourceIds.fr_effect_editor_player);
        VideoItem currentItem = EffectEditorFragment.access$getVideoItem$p(EffectEditorFragment.this);
        int decodedWidth = currentItem.videoWidth;
        int decodedHeight;
        float aspectRatio;
        // Prefer the decoded video size, fall back to the item's own size
        if (decodedWidth != 0 && (decodedHeight = currentItem.videoHeight) != 0) {
          aspectRatio = (float) decodedHeight / decodedWidth;
        } else {
          aspectRatio = (float) currentItem.height / currentItem.width;
        }
        playerView.updateResizeMode(aspectRatio);
      }

      @Override
      public void onRenderedFirstFrame() {}
    };
    playerStateListener = new PlayerStateListener();
  }

  /**
   * Reads videoItem and throws an UninitializedPropertyAccessException when onViewCreated has not
   * assigned it yet. The throw null after it is never reached.
   */
  public static final VideoItem access$getVideoItem$p(EffectEditorFragment fragment)
  {
    VideoItem item = fragment.videoItem;
    if (item == null) {
      Intrinsics.throwUninitializedPropertyAccessException("videoItem");
      throw null;
    }
    return item;
  }

  public View _$_findCachedViewById(int id)
  {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = getView();
      // Before a view exists, or after it is destroyed, the lookup returns null and caches
      // nothing.
      if (root == null) {
        return null;
      }
      // A miss is stored as null, so the next call for that id searches the hierarchy again.
      view = root.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /** The name the editor's listeners and consumers look views up by. */
  public View findCachedView(int id)
  {
    return _$_findCachedViewById(id);
  }

  /** The name the editor's consumers read videoItem by; throws while it is unassigned. */
  public static final VideoItem getVideoItem(EffectEditorFragment fragment)
  {
    return access$getVideoItem$p(fragment);
  }

  /**
   * Throws if contentEditorViewModel was never assigned. onViewCreated and onDestroy both depend
   * on it.
   */
  public final PublishViewModel getContentEditorViewModel()
  {
    PublishViewModel viewModel = this.contentEditorViewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("contentEditorViewModel");
      throw null;
    }
    return viewModel;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(io.venti.R.layout.fragment_effect_editor, container, false);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    WatermarkPlayer controller = this.playbackController;
    if (controller != null) {
      controller.release();
    }
    // Cached frames are cleared and timeline bitmaps recycled here. A timeline view that cannot be
    // found is skipped.
    getContentEditorViewModel().cachedFrames.clear();
    TimeLineView timeLineView = (TimeLineView) _$_findCachedViewById(ResourceIds.fr_effect_editor_time_line);
    if (timeLineView != null) {
      Iterable bitmaps = timeLineView.bitmaps;
      if (bitmaps != null) {
        for (Bitmap bitmap : (Iterable<Bitmap>) bitmaps) {
          bitmap.recycle();
        }
      }
    }
    Context context = requireContext();
    String cacheName = this.cacheDirName;
    StringBuilder builder = new StringBuilder();
    k3.d.b.a.a.K(context, "context.cacheDir", builder);
    // The path is built from cacheDirName, the same name given to WatermarkPlayer in
    // onViewCreated, joined with File.separator, and FileUtils.delete removes it.
    String cachePath = k3.d.b.a.a.s(builder, File.separator, cacheName);
    FileUtils.delete(new File(cachePath));
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Cancels the old timer and starts a new helper with the same arguments as in onViewCreated, so
   * ticks keep arriving after a helper finishes.
   */
  @Override
  public void onFinished()
  {
    CountDownTimer timer = this.countDownTimer;
    if (timer != null) {
      timer.cancel();
    }
    CountDownHelper helper = new CountDownHelper(Long.MAX_VALUE, 0L, this, 2);
    helper.start();
    this.countDownTimer = helper;
  }

  /**
   * Pausing cancels the timer as well as the player, so onTick2 cannot seek a paused player.
   * onResume starts both again.
   */
  @Override
  public void onPause()
  {
    super.onPause();
    WatermarkPlayer controller = this.playbackController;
    if (controller != null) {
      controller.pause();
    }
    CountDownTimer timer = this.countDownTimer;
    if (timer != null) {
      timer.cancel();
    }
  }

  /**
   * Called on each timer tick. When no controller or player exists, position stays null and
   * neither the label nor the loop check runs.
   */
  @Override
  public void onTick2(long millisUntilFinished)
  {
    WatermarkPlayer controller = this.playbackController;
    SimpleExoPlayer player;
    Long position;
    if (controller != null && (player = controller.player) != null) {
      position = player.getCurrentPosition();
      long positionMills = position.longValue();
      ((DurationRangeSeekBar) _$_findCachedViewById(ResourceIds.fr_effect_editor_range_seek_bar)).setCurrentTimeMills(positionMills);
      TextView durationView = (TextView) _$_findCachedViewById(ResourceIds.fr_effect_editor_player_duration);
      // For 125000 ms, minutes are 125000 / 60000 % 60 = 2 and seconds are 125 % 60 = 5, so
      // "%02d:%02d" gives "02:05". The minutes wrap at 60.
      long seconds = positionMills / 1000;
      long sixty = 60;
      long secondsOfMinute = seconds % sixty;
      k3.d.b.a.a.U(new Object[]{positionMills / 60000 % sixty, secondsOfMinute}, 2, "%02d:%02d",
              "java.lang.String.format(format, *args)", durationView);
    } else {
      position = null;
    }
    // Loop back to the range start once playback passes the range end
    if (position != null && position >= ((DurationRangeSeekBar) _$_findCachedViewById(ResourceIds.fr_effect_editor_range_seek_bar)).getEndTimeMills()) {
      WatermarkPlayer currentController = this.playbackController;
      if (currentController != null) {
        currentController.seekTo(((DurationRangeSeekBar) _$_findCachedViewById(ResourceIds.fr_effect_editor_range_seek_bar)).getStartTimeMills());
      }
    }
  }

  /**
   * start() on a CountDownTimer begins the countdown again from the start, so the timer cancelled
   * in onPause ticks again.
   */
  @Override
  public void onResume()
  {
    super.onResume();
    WatermarkPlayer controller = this.playbackController;
    if (controller != null) {
      controller.resume();
    }
    CountDownTimer timer = this.countDownTimer;
    if (timer != null) {
      timer.start();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Bundle arguments = getArguments();
    VideoItem item;
    if (arguments != null) {
      item = (VideoItem) arguments.getParcelable("media_item");
    } else {
      item = null;
    }
    // The fragment cannot run without a "media_item" parcelable; a missing one throws here, before
    // any view setup.
    if (item == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    videoItem = item;
    Bundle sourceArguments = getArguments();
    MediaSource source = (MediaSource) (sourceArguments != null ? sourceArguments.getSerializable("media_source") : null);
    mediaSource = source == null ? MediaSource.GALLERY : source;
    // Effects are applied before the player is built because the seek bar's initial start set here
    // is read below as the first seek position.
    for (AppliedEffect effect : getContentEditorViewModel().getAppliedEffects()) {
      if (effect instanceof VolumeEffect) {
        VolumeEffect volumeEffect = (VolumeEffect) effect;
        // Toggles only when the view is not already rotated, so applying the effect a second time
        // cannot undo the rotation.
        if (volumeEffect.rotated && !((EffectPlayerView) _$_findCachedViewById(ResourceIds.fr_effect_editor_player)).getRotated()) {
          EffectPlayerView playerView = (EffectPlayerView) _$_findCachedViewById(ResourceIds.fr_effect_editor_player);
          playerView.toggleRotation(videoItem.getAspectRatio());
        }
        ((EffectPlayerView) _$_findCachedViewById(ResourceIds.fr_effect_editor_player)).setTranslateRatio(volumeEffect.translateRatioX, volumeEffect.translateRatioY);
        continue;
      }
      if (effect instanceof TimeRangeEffect) {
        DurationRangeSeekBar seekBar = (DurationRangeSeekBar) _$_findCachedViewById(ResourceIds.fr_effect_editor_range_seek_bar);
        TimeRangeEffect rangeEffect = (TimeRangeEffect) effect;
        seekBar.setInitialStartMills(rangeEffect.startMills);
        ((DurationRangeSeekBar) _$_findCachedViewById(ResourceIds.fr_effect_editor_range_seek_bar)).setInitialEndMills(rangeEffect.endMills);
      }
    }
    // Releases a player left over from an earlier view, so only one WatermarkPlayer holds the
    // media at a time.
    WatermarkPlayer previousController = this.playbackController;
    if (previousController != null) {
      previousController.release();
    }
    Context context = requireContext();
    Uri uri = videoItem.uri;
    String cacheName = this.cacheDirName;
    WatermarkPlayer controller = new WatermarkPlayer(context, uri, cacheName);
    controller.onPlay = new EffectPlayerVisibilityAction(0, this);
    controller.onPause = new EffectPlayerVisibilityAction(1, this);
    SimpleExoPlayer player = controller.player;
    // Both listeners are attached before prepare, so the first video size report already reaches
    // onVideoSizeChanged.
    Player.Listener listener = this.playbackListener;
    player.addListener(listener);
    SimpleExoPlayer exoPlayer = controller.player;
    PlayerStateListener stateListener = this.playerStateListener;
    exoPlayer.addListener(stateListener);
    this.playbackController = controller;
    PlayerView playerView = (EffectPlayerView) _$_findCachedViewById(ResourceIds.fr_effect_editor_player);
    WatermarkPlayer currentController = this.playbackController;
    playerView.setPlayer(currentController != null ? currentController.player : null);
    WatermarkPlayer startingController = this.playbackController;
    // Prepares the media, takes audio focus, seeks to the restored range start and starts
    // playback. It then runs the onPlay action and marks the controller RUNNING, in that order.
    if (startingController != null) {
      long initialStartMills = ((DurationRangeSeekBar) _$_findCachedViewById(ResourceIds.fr_effect_editor_range_seek_bar))
              .getInitialStartMills();
      SimpleExoPlayer startingPlayer = startingController.player;
      com.google.android.exoplayer2.source.MediaSource videoSource = startingController.mediaSource;
      startingPlayer.prepare(videoSource);
      startingController.gainAudioFocus();
      startingController.player.seekTo(initialStartMills);
      startingController.player.setPlayWhenReady(true);
      Function0<Unit> onPlay = startingController.onPlay;
      if (onPlay != null) {
        onPlay.invoke();
      }
      startingController.state = WatermarkPlayer.State.RUNNING;
    }
    CountDownTimer timer = this.countDownTimer;
    if (timer != null) {
      timer.cancel();
    }
    // Replaces any earlier timer so that only one helper drives onTick2.
    CountDownHelper helper = new CountDownHelper(Long.MAX_VALUE, 0L, this, 2);
    helper.start();
    this.countDownTimer = helper;
    ((ImageView) _$_findCachedViewById(ResourceIds.fr_effect_editor_mute)).setOnClickListener(new MuteToggleClickListener(0, this));
    ((EffectPlayerView) _$_findCachedViewById(ResourceIds.fr_effect_editor_player)).post(new EffectPlayerSizeUpdater(this));
    ((EffectPlayerView) _$_findCachedViewById(ResourceIds.fr_effect_editor_player)).setExternalTapCallback(new EditorStateHandler(this));
    // throttleFirst passes only the first event in each 500 ms window, so quick repeated taps on
    // the right title view start the save consumer once.
    r.x(((TitleBar) _$_findCachedViewById(ResourceIds.fr_effect_editor_title_bar)).getRightTv()).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .doOnNext(new EffectEditorSaveConsumer<>(this)).subscribe();
    ((TitleBar) _$_findCachedViewById(ResourceIds.fr_effect_editor_title_bar)).getLeftClick().setOnClickListener(new MuteToggleClickListener(1, this));
    Activity activity = getActivity();
    if (activity != null) {
      Window window = activity.getWindow();
      if (window != null) {
        window.setStatusBarColor((int) 4278190080L);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(2048);
      }
    }
    ((DurationRangeSeekBar) _$_findCachedViewById(ResourceIds.fr_effect_editor_range_seek_bar)).getListeners().add(new DurationSeekListener(this));
    // TimeLineInitCoroutine is handed off together with Dispatchers.getIO(), separate from the
    // main-thread setup above.
    k3.k.b.c.f.d.a.S(k3.k.b.c.f.d.a.a(Dispatchers.getIO()), null, null, new TimeLineInitCoroutine(this, null), 3, null);
    // Visibility values are mapped to flags by EffectEditorFlagMapper. Only those TruePredicate
    // accepts reach EffectEditorCloseHandler.
    getContentEditorViewModel().fragmentVisibilityLiveData.toObservable(this).map(new EffectEditorFlagMapper<>(this)).filter(TruePredicate.INSTANCE).doOnNext(new EffectEditorCloseHandler<>(this)).subscribe();
    // Ready events are moved to the main thread before MuteModeConsumer runs, since it works with
    // views.
    getContentEditorViewModel().readyLiveData.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new MuteModeConsumer<>(this)).subscribe();
  }

  /**
   * Same clearing as onDestroyView; the next lookup searches the hierarchy again.
   */
  public void _$_clearFindViewByIdCache()
  {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
}
