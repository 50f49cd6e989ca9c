/*
 * Shows one YouTube item for editing. onViewCreated reads the item from the arguments, fills its
 * title, description and channel line, wires click, player and range-seek listeners, and
 * subscribes the Rx streams that drive the tooltip and player sizing. Listener classes built with
 * this fragment read and write its public fields (loading, elapsedTime, range and duration,
 * tooltip flags, lastMove) and push into its subjects, so those fields are the screen's shared
 * state. The tooltip cycle runs showTooltipAnimation, then tooltipAutoHideSubject, whose 2-second
 * debounce hands off to TooltipVisibilityConsumer. Both view models must be assigned before
 * onViewCreated, which reads them.
 */
package io.venti.presentation.editor.youtube

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.format.formatForLocale
import app.common.ui.AnimationEndListener
import app.common.ui.BaseFragment
import app.camera.editor.PublishViewModel
import app.presentation.youtube.BooleanFilter
import app.presentation.youtube.DurationSeekListener
import app.presentation.youtube.EditorCloseConsumer
import app.presentation.youtube.EditorSearchViewModel
import app.presentation.youtube.EmbedSizeParser
import app.presentation.youtube.PlayerListener
import app.presentation.youtube.SeekEventConsumer
import app.presentation.youtube.SizeReadyCombiner
import app.presentation.youtube.TooltipVisibilityConsumer
import app.presentation.youtube.VideoSizeConsumer
import app.presentation.youtube.YoutubeEnabledMapper
import app.presentation.youtube.YoutubeItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.venti.R
import io.venti.VentiApp
import io.venti.presentation.editor.DurationRangeSeekBar
import java.util.concurrent.TimeUnit
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as f
import kotlin.math.max
import unnamed.YoutubeEditorClickListener2 as TooltipClickListener
import unnamed.YoutubeEditorClickListener

class YoutubeEditorFragment : BaseFragment() {
    /**
     * Read in onViewCreated for size updates and the video request; nothing here assigns it, so it
     * must be set before the view is created.
     */
    private lateinit var youtubeSearchViewModel: EditorSearchViewModel
    /**
     * Its fragmentVisibilityLiveData feeds the close stream set up in onViewCreated.
     */
    lateinit var contentEditorViewModel: PublishViewModel
    private lateinit var youtubeItem: YoutubeItem
    /**
     * Holds only the subscriptions tied to the current view; onDestroyView clears it.
     */
    private val viewDisposables = CompositeDisposable()

    @JvmField var seekController: f? = null

    @JvmField
    var elapsedTime: Long = 0

    @JvmField
    var loading = false

    @JvmField
    var tooltipFadingIn = false
    @JvmField
    var tooltipFadingOut = false
    @JvmField
    var lastMove: TooltipSide? = null

    /**
     * Both default to 60,000 ms; durationMs is the divisor that maps a position to a horizontal
     * pixel in updateTooltip.
     */
    @JvmField
    var rangeStartMs: Long = 60000
    @JvmField
    var durationMs: Long = 60000

    /**
     * As a PublishSubject, it drops any values sent before the combineLatest subscription in
     * onViewCreated exists.
     */
    @JvmField
    val seekSubject = PublishSubject.create<Boolean>()

    /**
     * On start it makes the tooltip visible and raises tooltipFadingIn; on end it lowers the flag
     * and pushes into tooltipAutoHideSubject, which begins the 2-second hide countdown. Its
     * listener calls requireView, so the animation must only run while the view exists.
     */
    @JvmField
    val showTooltipAnimation = AlphaAnimation(0.0f, 1.0f).apply {
        interpolator = DecelerateInterpolator()
        duration = 150L
        setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation?) {
                tooltipFadingIn = false
                tooltipAutoHideSubject.onNext(true)
            }

            override fun onAnimationStart(animation: Animation?) {
                requireView().findViewById<ConstraintLayout>(R.id.fr_youtube_editor_tooltip)
                    .visibility = View.VISIBLE
                tooltipFadingIn = true
            }
        })
    }

    /**
     * The tooltip stays VISIBLE until this fade ends, so during a fade-out updateTooltip takes its
     * else branch and does not start the show animation.
     */
    @JvmField
    val hideTooltipAnimation = AlphaAnimation(1.0f, 0.0f).apply {
        interpolator = DecelerateInterpolator()
        duration = 150L
        setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation?) {
                tooltipFadingOut = false
                requireView().findViewById<ConstraintLayout>(R.id.fr_youtube_editor_tooltip)
                    .visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animation?) {
                tooltipFadingOut = true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_youtube_editor, container, false)

    enum class TooltipSide {
        LEFT,
        RIGHT
    }

    /**
     * Sent through tooltipMoveSubject and handed to SeekEventConsumer on the main thread; type may
     * be null.
     */
    data class TooltipMove(@JvmField val type: TooltipSide?, @JvmField val forward: Boolean)

    @JvmField
    val tooltipAutoHideSubject = PublishSubject.create<Boolean>()
    @JvmField
    val tooltipMoveSubject = PublishSubject.create<TooltipMove>()

    /**
     * Unlike dispose, clear leaves the container usable, so a recreated view can add new
     * subscriptions to it.
     */
    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    // What the kotlin-android-extensions plugin gave the Java listeners of this screen.
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    @Suppress("DEPRECATION")
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the arguments or their youtube_item entry are missing.
        youtubeItem = arguments?.getParcelable("youtube_item")!!

        // The status bar colour and the immersive flag are set only when the fragment has an
        // activity window.
        val window = activity?.window
        if (window != null) {
            window.statusBarColor = 0xFF000000.toInt()
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
        }

        // All four views share one listener class, and the integer tells the instances apart.
        requireView().findViewById<TextView>(R.id.fr_youtube_editor_attach)
            .setOnClickListener(YoutubeEditorClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.fr_youtube_editor_titlebar_left)
            .setOnClickListener(YoutubeEditorClickListener(1, this))
        requireView().findViewById<ImageView>(R.id.fr_youtube_editor_policy)
            .setOnClickListener(YoutubeEditorClickListener(2, this))
        requireView().findViewById<TextView>(R.id.fr_youtube_editor_titlebar_right)
            .setOnClickListener(YoutubeEditorClickListener(3, this))

        val youtubeItem = youtubeItem
        requireView().findViewById<TextView>(R.id.fr_youtube_editor_title).text = youtubeItem.title
        requireView().findViewById<TextView>(R.id.fr_youtube_editor_description).text =
            youtubeItem.description

        // The string resource uses %@ as its placeholder, which is rewritten to %s so format can
        // insert the locale-formatted count; a count of zero shows only the channel title.
        if (youtubeItem.viewCount > 0L) {
            val viewCountFormat =
                getString(R.string.upload_youtube_view).replace(
                    oldValue = "%@",
                    newValue = "%s",
                    ignoreCase = false
                ).format(youtubeItem.viewCount.formatForLocale())
            requireView().findViewById<TextView>(R.id.fr_youtube_editor_detail).text =
                "${youtubeItem.channelTitle} · $viewCountFormat"
        } else {
            requireView().findViewById<TextView>(R.id.fr_youtube_editor_detail).text =
                "${youtubeItem.channelTitle}"
        }

        // The screen starts not loading, with the attach button unclickable.
        loading = false
        requireView().findViewById<TextView>(R.id.fr_youtube_editor_attach).isClickable =
            false

        // Registering the player view as a lifecycle observer lets it follow the fragment's
        // lifecycle; PlayerListener then receives player events along with this fragment.
        lifecycle.addObserver(
            requireView().findViewById<YouTubePlayerView>(R.id.fr_youtube_editor_player)
        )
        requireView().findViewById<YouTubePlayerView>(R.id.fr_youtube_editor_player)
            .addYouTubePlayerListener(PlayerListener(this))

        requireView().findViewById<DurationRangeSeekBar>(R.id.fr_youtube_editor_range_seek_bar).apply {
            listeners.add(DurationSeekListener(this@YoutubeEditorFragment))
        }

        requireView().findViewById<View>(R.id.fr_youtube_editor_tooltip_right_click)
            .setOnClickListener(TooltipClickListener(0, this))
        requireView().findViewById<View>(R.id.fr_youtube_editor_tooltip_left_click)
            .setOnClickListener(TooltipClickListener(1, this))

        // Maps each visibility value through YoutubeEnabledMapper, keeps the ones that pass
        // BooleanFilter, and runs EditorCloseConsumer on them.
        viewDisposables.add(
        contentEditorViewModel
            .fragmentVisibilityLiveData
            .m(this)
            .map(YoutubeEnabledMapper(this))
            .filter(BooleanFilter.instance)
            .doOnNext(EditorCloseConsumer(this))
            .subscribe())

        // Hides the tooltip once no new position arrived for two seconds
        viewDisposables.add(tooltipAutoHideSubject.debounce(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(TooltipVisibilityConsumer(this))
            .subscribe())

        // Each TooltipMove is handed to SeekEventConsumer on the main thread.
        viewDisposables.add(tooltipMoveSubject.observeOn(AndroidSchedulers.mainThread())
            .doOnNext(SeekEventConsumer(this))
            .subscribe())

        // combineLatest emits nothing until both sizeSubject and seekSubject have emitted at least
        // once, then emits again whenever either one does; VideoSizeConsumer gets each combined
        // result on the main thread.
        viewDisposables.add(io.reactivex.Observable.combineLatest(
            youtubeSearchViewModel.sizeSubject,
            seekSubject,
            SizeReadyCombiner.instance
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(VideoSizeConsumer(this))
            .subscribe())

        val youtubeRepository = youtubeSearchViewModel.youtubeRepository
        val disposables = youtubeSearchViewModel.disposables
        val googleApiKey = youtubeSearchViewModel.getApplication<VentiApp>().getString(R.string.google_api_key)

        // The view model's disposables hold this request, not viewDisposables, so onDestroyView
        // does not cancel it; on success, EmbedSizeParser gets the response.
        disposables.add(
            youtubeRepository.getApi()
                .getVideos(
                    "id,snippet,statistics,player,contentDetails",
                    youtubeItem.videoId,
                    googleApiKey,
                    "1",
                    youtubeRepository.deviceInfo.getVisitorId()
                )
                .doOnSuccess(EmbedSizeParser(youtubeSearchViewModel))
                .subscribe()
        )
    }

    companion object {
        @JvmStatic
        fun getYoutubeItem(fragment: YoutubeEditorFragment): YoutubeItem {
            return fragment.youtubeItem
        }

        @JvmStatic
        fun updateTooltip(
            fragment: YoutubeEditorFragment,
            position: Long,
            side: TooltipSide,
            drag: Boolean
        ) {
            val tooltipLayout =
                fragment.requireView().findViewById<ConstraintLayout>(R.id.fr_youtube_editor_tooltip)

            // A hidden tooltip that is not already fading in gets the show animation. Otherwise a
            // new value in tooltipAutoHideSubject restarts the 2-second debounce, which keeps the
            // tooltip visible.
            if (tooltipLayout.visibility == View.INVISIBLE && !fragment.tooltipFadingIn) {
                tooltipLayout.startAnimation(fragment.showTooltipAnimation)
            } else {
                fragment.tooltipAutoHideSubject.onNext(true)
            }

            // Scales the position by the player width: 30,000 ms of a 60,000 ms duration on a
            // 1,080 px player gives 540 px.
            val screenPosition =
                (position.toFloat() / fragment.durationMs.toFloat()) * fragment.requireView()
                    .findViewById<YouTubePlayerView>(R.id.fr_youtube_editor_player).width

            // 125,000 ms gives 2 minutes and 5 seconds, shown as 2:05; minutes wrap at 60, so
            // 3,725,000 ms also shows 2:05.
            val seconds = ((position / 1000) % 60).toInt()
            val minutes = ((position / 60000) % 60).toInt()

            fragment.requireView().findViewById<TextView>(R.id.fr_youtube_editor_tooltip_time)
                ?.text = String.format(
                "%d:%02d",
                minutes,
                seconds
            )

            // Only a drag moves the tooltip. With a 200 px tooltip on a 1,080 px player, a
            // position of 540 px gives a margin of 440, 50 px clamps to 0, and 1,070 px clamps to
            // 880.
            if (drag) {
                // Center the tooltip above the thumb while keeping it inside the player
                val leftMargin = max(
                    0,
                    (screenPosition - fragment.requireView()
                        .findViewById<ConstraintLayout>(R.id.fr_youtube_editor_tooltip).width / 2).toInt()
                ).coerceAtMost(
                    fragment.requireView()
                        .findViewById<YouTubePlayerView>(R.id.fr_youtube_editor_player).width - fragment.requireView()
                        .findViewById<ConstraintLayout>(R.id.fr_youtube_editor_tooltip).width
                )
                (fragment.requireView()
                    .findViewById<ConstraintLayout>(R.id.fr_youtube_editor_tooltip)
                    .layoutParams as ViewGroup.MarginLayoutParams).leftMargin = leftMargin
            }

            // Recorded on every call, whether dragged or not.
            fragment.lastMove = side

        }
    }
}
