/*
 * Shows the picked media as a preview, a text writer with a length counter and a community
 * chooser, and starts an upload through the PublishViewModel. The preview is a watermarked local
 * video, a YouTube thumbnail, or the existing cover when editing. onViewCreated reads the media
 * item and source from the arguments and pushes them into the view model. It then connects view
 * clicks and view-model streams to consumer objects, each of which is given this fragment.
 * contentEditorViewModel must be assigned before onViewCreated runs, and onDestroy releases the
 * player, disposes the subscriptions and empties the effect cache directory.
 */
package io.venti.presentation.editor

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.ui.PlayerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import io.venti.R
import app.amplitude.AmplitudeLogger
import app.ApiUrls
import app.community.CommunityChooseListMapper
import app.content.ContentType
import io.venti.format.FileCleaner
import app.format.WatermarkPlayer
import app.common.ui.BaseFragment
import app.paging.TaggedFragmentFactory
import io.venti.presentation.common.widget.RoundedImageView

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import k3.i.a.d.e.o.r

import kotlinx.coroutines.Dispatchers

import app.camera.editor.*

import unnamed.CommunityChooserConsumer
import unnamed.ContentEditorEventConsumer
import unnamed.ContentEditorHandler
import unnamed.EditorUploadConsumer
import unnamed.ErrorConsumer2
import unnamed.NonNullBooleanPredicate

class ContentEditorFragment : BaseFragment() {

    /**
     * Emissions are debounced for 100 ms, filtered and then handled by
     * ContentEditorEventConsumer(2); the two dialog subjects below are this same instance.
     */
    @JvmField val textChangeSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * This is not injected, so it must be set from outside before onViewCreated, which reads it at
     * once and would otherwise throw UninitializedPropertyAccessException.
     */
    lateinit var contentEditorViewModel: PublishViewModel
    @Inject
    lateinit var requestManager: RequestManager

    /**
     * This is null when there is no "media_item" argument, and then neither preview branch in
     * onViewCreated runs.
     */
    private var mediaItem: EmptyParcelable? = null
    @Inject lateinit var pendingImageLoader: TaggedFragmentFactory
    @Inject lateinit var ventiAmplitude: AmplitudeLogger
    @JvmField var videoPlayerHelper: WatermarkPlayer? = null
    lateinit var previewController: CommunityChooserDialogFragment
    private val disposables = CompositeDisposable()
    /**
     * GALLERY stays the value unless a "media_source" argument replaces it.
     */
    private var mediaSource = MediaSource.GALLERY
    /**
     * This is the subdirectory of the app cache directory whose leaf files are removed in
     * onDestroy.
     */
    private val cacheDirName = "effectdir"

    // What the kotlin-android-extensions plugin and R8 gave the Java consumers of this screen: both
    // dialogs over the writer (community chooser, community rules) signal their closing on the
    // text-change subject, which gives the writer the keyboard back.
    @JvmField val chooserClosed: PublishSubject<Boolean> = textChangeSubject
    @JvmField val ruleDismissSubject: PublishSubject<Boolean> = textChangeSubject
    /**
     * The map from view id to view is created on first lookup and cleared with the view, so it
     * never returns views from a destroyed hierarchy.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A miss falls back to findViewById on the current root; when there is no view, or the id is
     * absent, it returns null without caching, so a later call looks again.
     */
    fun `_$_findCachedViewById`(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var found = cache[id]
        if (found == null) {
            found = view?.findViewById(id) ?: return null
            cache[id] = found
        }
        return found
    }

    fun findCachedView(id: Int): View? = `_$_findCachedViewById`(id)

    /**
     * This returns the same logger as getAmplitude.
     */
    fun getAnalyticsTracker(): AmplitudeLogger = ventiAmplitude

    fun getAmplitude(): AmplitudeLogger = ventiAmplitude

    // The upload analytics read the source of the video under this name.
    @JvmField var sourceType: MediaSource? = null

    /**
     * The fragment can outlive its view, so the cached views are dropped here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayerHelper?.release()
        disposables.dispose()
        // The path is the app cache directory, then the separator, then "effectdir".
        val dir = File("${requireContext().cacheDir}${File.separator}${cacheDirName}")
        FileCleaner.clearAllLeaf(dir)
    }

    override fun onPause() {
        super.onPause()
        // Playback only pauses here; the player is released in onDestroy.
        videoPlayerHelper?.pause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_content_editor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mediaItem = arguments?.getParcelable("media_item")
        // the publish step takes the video the editor shows
        (mediaItem as? VideoSource)?.let { contentEditorViewModel.sourceVideo = it.videoItem }
        (mediaItem as? YoutubeSource)?.let { contentEditorViewModel.sourceYoutube = it.youtubeItem }
        // A missing or null "media_source" argument falls back to GALLERY.
        mediaSource = arguments?.getSerializable("media_source") as MediaSource? ?: MediaSource.GALLERY
        sourceType = mediaSource

        // throttleFirst passes the first tap and drops further taps for 500 ms, so a double tap
        // calls upload once.
        r.x(view.findViewById<TextView>(R.id.fr_content_editor_upload)).throttleFirst(500L, TimeUnit.MILLISECONDS).doOnNext {
            contentEditorViewModel.upload(mediaSource)
        }.subscribe()
        // Back finishes the activity only while no upload is running; taps during an upload do
        // nothing.
        r.x(view.findViewById<ImageView>(R.id.fr_content_editor_back)).throttleFirst(500L, TimeUnit.MILLISECONDS).doOnNext {
            activity?.run {
                if (!contentEditorViewModel.uploading) {
                    finish()
                }
            }
        }.subscribe()
        activity?.run {
            window?.apply {
                // A light gray status bar with the LIGHT_STATUS_BAR flag, which gives dark status
                // icons.
                statusBarColor = 0xFFF5F5F5.toInt()
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        val communityLayout = view.findViewById<ConstraintLayout>(R.id.fr_content_editor_community_chooser_layout)
        // Taps on the community row go to ContentEditorOpenConsumer, with the same 500 ms
        // throttle.
        r.x(communityLayout).throttleFirst(500L,
            TimeUnit.MILLISECONDS
        ).doOnNext(
            ContentEditorOpenConsumer(
                this
            )
        ).subscribe()
        r.x(view.findViewById<TextView>(R.id.fr_content_editor_community_chooser_rule)).throttleFirst(500L, TimeUnit.MILLISECONDS).doOnNext(
            CommunityRulesConsumer(
                this
            )
        ).subscribe()
        requestManager.load(R.drawable.bear).into(view.findViewById<RoundedImageView>(R.id.fr_content_editor_community_chooser_cover).imageView)
        // A local video gets a player only for new content; when editing, the PlayerView gets a
        // null player and is hidden further down.
        if (mediaItem is VideoSource) {
            val item = (mediaItem as VideoSource).videoItem
            when {
                contentEditorViewModel.isNewContent -> {
                    videoPlayerHelper =
                        WatermarkPlayer(
                            requireContext(),
                            item.uri,
                            "media"
                        )
                }
                else -> {
                    videoPlayerHelper = null
                }
            }

            // The constraints are cloned from the layout, changed and applied back; without
            // applyTo the new ratio has no effect.
            val constraintSet = ConstraintSet()
            constraintSet.clone(view.findViewById<ConstraintLayout>(R.id.fr_content_editor_layout))
            // A 2400x1080 (height x width) video gives 2.22, which is clamped to "9:16". A
            // 1920x1080 video gives exactly 1.7777778f, which is not greater, so the ratio is
            // "1080:1920". An 800x1920 video gives 0.42, which becomes "16:9". A zero width makes
            // the ratio Infinity (clamped to "9:16"), or NaN when the height is also zero, which
            // gives "0:0".
            val ratio: Float = item.resizedHeight.toFloat() / item.resizedWidth
            val dimenRatioStr = when {
                ratio > 1.7777778f -> "9:16"
                ratio < 0.5625f -> "16:9"
                else -> "${item.resizedWidth}:${item.resizedHeight}"
            }
            constraintSet.setDimensionRatio(view.findViewById<FrameLayout>(R.id.fr_content_editor_preview_player).id, dimenRatioStr)
            constraintSet.applyTo(view.findViewById(R.id.fr_content_editor_layout))
            view.findViewById<PlayerView>(R.id.fr_content_editor_preview_player).run {
                visibility = View.VISIBLE
                player = videoPlayerHelper?.player
                // The rotator is posted to the frame's message queue, so it runs after the ratio
                // change applied just above.
                view.findViewById<FrameLayout>(R.id.fr_content_editor_preview_player)?.post(PreviewLayoutRotator(this@ContentEditorFragment, item))
            }
        } else if (mediaItem is YoutubeSource) {
            val item = (mediaItem as YoutubeSource).youtubeItem
            view.findViewById<ImageView>(R.id.fr_content_editor_preview_youtube).run {
                visibility = View.VISIBLE
                val constraintSet = ConstraintSet()
                constraintSet.clone(view.findViewById<ConstraintLayout>(R.id.fr_content_editor_layout))
                // Unlike the video branch, the thumbnail ratio is used as given, with no clamping.
                constraintSet.setDimensionRatio(view.findViewById<ImageView>(R.id.fr_content_editor_preview_youtube).id, "${item.thumbnailWidth}:${item.thumbnailHeight}")
                constraintSet.applyTo(view.findViewById(R.id.fr_content_editor_layout))
                requestManager.load(item.thumbnailUrl).into(view.findViewById<ImageView>(R.id.fr_content_editor_preview_youtube))
            }
        }
        // 수정 시작
        if (!contentEditorViewModel.isNewContent) {
            // In edit mode the writer starts with the saved description, and the player is swapped
            // for the saved cover image.
            view.findViewById<ContentEditorWriter>(R.id.fr_content_editor_writer).setText(contentEditorViewModel.getEditingContent()?.description)
            view.findViewById<PlayerView>(R.id.fr_content_editor_preview_player).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.fr_content_editor_edit_preview).visibility = View.VISIBLE
            contentEditorViewModel.getEditingContent()?.run {
                val constraintSet = ConstraintSet()
                constraintSet.clone(view.findViewById<ConstraintLayout>(R.id.fr_content_editor_layout))
                constraintSet.setDimensionRatio(view.findViewById<ImageView>(R.id.fr_content_editor_edit_preview).id, "$coverWidth:$coverHeight")
                constraintSet.applyTo(view.findViewById(R.id.fr_content_editor_layout))
                when {
                    // A GIF cover path is first passed through ApiUrls.toUrl, with null turned
                    // into an empty string; a VIDEO path is loaded as it is; other types get no
                    // image.
                    this.contentType == ContentType.GIF -> {
                        requestManager.load(ApiUrls.toUrl(this.coverImagePath ?: ""))
                            .into(view.findViewById<ImageView>(R.id.fr_content_editor_edit_preview))
                    }
                    this.contentType == ContentType.VIDEO -> {
                        requestManager.load(this.coverImagePath)
                            .into(view.findViewById<ImageView>(R.id.fr_content_editor_edit_preview))
                    }
                    else -> {
                    }
                }
            }
            k3.k.b.c.f.d.a.S(k3.k.b.c.f.d.a.a(Dispatchers.Main), null, null, ShowKeyboardCoroutine(this, null), 3, null)
        }
        with(view.findViewById<AppCompatEditText>(R.id.fr_content_editor_writer)) {
            // The counter is built from the text present now, so in edit mode it counts the
            // prefilled description; 42 characters give a dark "42" followed by an unstyled "/"
            // and MAX_LENGTH.
            val textStr = text.toString()
            val textLen = textStr.length
            val text = textLen.toString()
            val ssb = SpannableString(text).apply {
                setSpan(ForegroundColorSpan(0xFF0C0C0C.toInt()), 0, textLen.toString().length, 0)
            }
            view.findViewById<TextView>(R.id.fr_content_editor_text_length).text = ssb
            view.findViewById<TextView>(R.id.fr_content_editor_text_length).append("/${view.findViewById<ContentEditorWriter>(R.id.fr_content_editor_writer).MAX_LENGTH}")
            // Later edits update the counter and state through ContentEditorStateUpdater.
            view.findViewById<ContentEditorWriter>(R.id.fr_content_editor_writer).setTextChanged(
                ContentEditorStateUpdater(
                    this@ContentEditorFragment
                )
            )
        }
        view.findViewById<ContentEditorWriter>(R.id.fr_content_editor_writer).run {
            // Focus and the soft keyboard are requested in both new and edit modes.
            requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }

        // ContentEditorHandler(0) runs on the thread that emits; the handler with index 1 and
        // CloseOnMetaConsumer run after the switch to the main thread.
        contentEditorViewModel.contentLiveData.m(this)
            .doOnNext(ContentEditorHandler(0, this)).observeOn(
                AndroidSchedulers.mainThread()
            ).doOnNext(ContentEditorHandler(1, this))
            .doOnNext(CloseOnMetaConsumer(this)).subscribe()
        // Messages reach WriterTextConsumer only when NonBlankWriterPredicate accepts them.
        contentEditorViewModel.messageLiveData.toObservable(this).filter(NonBlankWriterPredicate(this)).doOnNext(
            WriterTextConsumer(
                this
            )
        ).subscribe()
        // Each selected community goes to CommunityChooserConsumer(1) and then to
        // SelectedCommunityConsumer, in that order, on the main thread.
        contentEditorViewModel.selectedCommunityLiveData.toObservable(this).observeOn(
            AndroidSchedulers.mainThread()
        ).doOnNext(CommunityChooserConsumer(1, this)).doOnNext(
            SelectedCommunityConsumer(
                this
            )
        ).subscribe()
        contentEditorViewModel.isUploading.toObservable(this).doOnNext(
            EditorUploadConsumer(
                1,
                this
            )
        ).subscribe()
        contentEditorViewModel.progressLiveData.toObservable(this).observeOn(
            AndroidSchedulers.mainThread()
        ).doOnNext(ProgressConsumer(this)).subscribe()
        // The flag mapper can produce nulls, and these are filtered out before
        // ContentEditorEventConsumer(0) sees them.
        contentEditorViewModel.fragmentVisibilityLiveData.m(this)
            .map(ContentEditorFlagMapper(this))
            .filter(NonNullBooleanPredicate.DEFAULT_INSTANCE).doOnNext(ContentEditorEventConsumer(0, this)
        ).subscribe()
        contentEditorViewModel.stateLiveData.toObservable(this).doOnNext(ContentEditorStateConsumer(this)).subscribe()
        contentEditorViewModel.errorLiveData.toObservable(this).doOnNext(UploadErrorConsumer(this)).subscribe()
        contentEditorViewModel.loadingState.toObservable(this).doOnNext(ContentEditorEventConsumer(1, this)).subscribe()
        contentEditorViewModel.savingState.toObservable(this).doOnNext(EditorUploadConsumer(0, this)).subscribe()

        // debounce keeps only the last value of a burst, after 100 ms of quiet, and emits it off
        // the main thread, so a second observeOn brings it back to the main thread. Both
        // subscriptions are added to disposables, so onDestroy ends them.
        disposables.addAll(textChangeSubject.observeOn(
            AndroidSchedulers.mainThread()
        ).debounce(100L,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()
        ).filter(NonNullBooleanPredicate.ALT_INSTANCE).doOnNext(ContentEditorEventConsumer(2, this)).subscribe(), contentEditorViewModel.communitySubject.doOnNext(
            CommunityChooserConsumer(0, this)
        ).subscribe())
        // New content loads the list of communities to choose from, stores it through
        // CommunityListConsumer and then chains CommunityChooserLoader. Edited content looks up
        // only its own community by communityId. Both subscriptions are held by the view model's
        // disposables, not the fragment's.
        if (contentEditorViewModel.isNewContent) {
            val deps = contentEditorViewModel.communityRepository.getCommunityApi().chooseList.map(
                CommunityChooseListMapper.INSTANCE
            )
            contentEditorViewModel.disposables.add(
                deps.doOnSuccess(CommunityListConsumer(contentEditorViewModel)).flatMap(CommunityChooserLoader(contentEditorViewModel)).doOnError(ErrorConsumer2(1, contentEditorViewModel)).subscribe())
        } else {
            contentEditorViewModel.getEditingContent()?.run {
                contentEditorViewModel.disposables.add(contentEditorViewModel.communityRepository.getCommunityInfo(this.communityId).doOnSuccess(CommunityInfoConsumer(contentEditorViewModel)).doOnError(ErrorConsumer2(0, contentEditorViewModel)).subscribe())
            }
        }
    }
}
