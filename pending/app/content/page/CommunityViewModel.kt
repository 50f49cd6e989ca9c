package app.content.page

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import app.ApiException
import app.account.UserStore
import app.amplitude.AmplitudeLogger
import app.common.ui.RequestLoginEvent
import app.common.ui.UserAction
import app.community.CommunityRepository
import app.community.contentbook.ContentPageCommunityInfo
import app.content.ContentRepository
import app.entercode.LoginItem
import app.follow.FollowRepository
import app.home2.ApplyAction
import app.home2.VoteType
import app.lifecycle.SafeLiveData
import app.media.BanEventInfo
import app.media.ImageItem
import app.reply.ReplyItem
import app.referrer.UploadReferrer
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.venti.data.community.CommunityMeta
import io.venti.data.content.ContentInfoResp
import io.venti.data.content.ContentMeta
import io.venti.data.content.ContentReq
import io.venti.data.reply.ReplyMeta
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Page state for one piece of content. All lateinit collaborators must be assigned before any
 * method that uses them runs, or an UninitializedPropertyAccessException is thrown.
 */
class CommunityViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var contentRepository: ContentRepository

    lateinit var userSessionManager: UserStore

    lateinit var communityRepository: CommunityRepository

    lateinit var followRepository: FollowRepository

    lateinit var analyticsTracker: AmplitudeLogger

    lateinit var contentResolver: ContentResolver

    /**
     * Every info, vote and share request uses this id, so it must be set before any of them is
     * made.
     */
    var contentId = 0L

    // The Internal Model
    val contentMeta = SafeLiveData<ContentMeta>()
    val contentModel = SafeLiveData<ContentInfo>()
    val communityInfo = SafeLiveData<ContentPageCommunityInfo>()
    val contentInfo = SafeLiveData<ReplyViewMeta>()

    // UI Signals
    val networkError = SafeLiveData<Boolean>()
    val unknownError = SafeLiveData<Boolean>()
    val loadingState = SafeLiveData<Boolean>()
    val shareDialog = SafeLiveData<ImageItem>()
    val bottomSheetState = SafeLiveData<LoginItem>()
    val voteAction = SafeLiveData<UserAction>()
    val voteResult = SafeLiveData<Pair<Boolean, ReplyItem>>()
    val communityResult = SafeLiveData<ReplyItem>()
    val joinError = SafeLiveData<Throwable>()
    val joinSuccess = SafeLiveData<Boolean>()
    val toastSignal = SafeLiveData<Boolean>()
    val reloadSignal = SafeLiveData<Boolean>()
    val danmuReplies = SafeLiveData<List<ReplyMeta>>()
    /**
     * Set only by handleError and never cleared here. SessionHost reads it and refuses to share
     * once it is true.
     */
    val contentDeleted = AtomicBoolean(false)

    // Reactive events
    val disposables = CompositeDisposable()
    val shareEvents: PublishSubject<BanEventInfo> = PublishSubject.create<BanEventInfo>()
    val voteRequests: PublishSubject<RequestLoginEvent> = PublishSubject.create<RequestLoginEvent>()
    /**
     * Replays the latest join flag to late subscribers. It holds nothing until the first info load
     * or a successful join.
     */
    val joinedState: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
    val followEvents: PublishSubject<Pair<TriggerType, Boolean>> = PublishSubject.create();
    val joinCommunityEvents: PublishSubject<Pair<CommunityMeta, UploadReferrer>> = PublishSubject.create();
    val refreshEvents: PublishSubject<Boolean> = PublishSubject.create()

    var subscription: c.b.v.c? = null

    /**
     * Only an ApiException with status 632 changes state. Every other error is ignored here.
     */
    fun handleError(error: Throwable) {
        // Status 632 marks the content as deleted
        if (error is ApiException && error.statusCode == 632) {
            contentDeleted.set(true)
        }
    }

    fun getShareLink(): String? {
        return contentMeta.value?.shareLinkUrl
    }

    fun isUserSignedIn(): Boolean {
        return userSessionManager.userKey.isUser()
    }

    /**
     * ErrorConsumer(0) is attached before ErrorConsumer(1). That way contentDeleted is already set
     * when networkError or unknownError reaches observers.
     */
    fun loadContentInfo(): c.b.r<ContentInfoResp> =
            contentRepository.contentApi.info(contentId, 0)
                    .map { it.result }
                    .h(ContentInfoConsumer(0, this))
                    .h(ContentInfoConsumer(1, this))
                    .h(ContentInfoConsumer(2, this))
                    .doOnError(ErrorConsumer(0, this))
                    .doOnError(ErrorConsumer(1, this))

    /**
     * A double tap is dropped silently for signed-out users. A single tap always emits, so the
     * login request can follow. A double tap always sends false, so it can only apply, never
     * cancel. A single tap sends the current state, so a second tap cancels; with no meta loaded
     * it applies.
     */
    fun requestUpVote(isDoubleTap: Boolean) {
        if ((isDoubleTap && isUserSignedIn()) || !isDoubleTap) {
            val action = if (isDoubleTap) UserAction.UP_VOTE_DOUBLE_TAP else UserAction.UP_VOTE
            val isUpVoted = if (isDoubleTap) false else contentMeta.value?.upvoted ?: false
            voteRequests.onNext(RequestLoginEvent(action, isUpVoted))
        }
    }

    /**
     * eventArg must be a Boolean or the cast throws. True sends CANCEL, false sends APPLY.
     */
    private fun upVote(event: RequestLoginEvent): c.b.r<*> {
        val mergeVoteState = { state: VoteState ->
            contentMeta.value?.let {
                it.upvoted = state.isUpVote
                if (state.isDownVote) {
                    if (it.downvoteCount > 0) it.downvoteCount--
                }
                it.downvoted = false
                // Taken from the server state rather than counted locally.
                it.upvoteCount = state.upVoteCount
                contentMeta.setValueSafely(it)
            }
        }

        val changeIcon = {
            contentModel.value?.badgeIcons = ContentInfoUtil.association(contentMeta.value ?: ContentMeta())
            contentModel.refresh()
        }

        return contentRepository.contentApi.vote(ContentReq(contentId, VoteType.UP_VOTE.value, (if (event.eventArg as Boolean) ApplyAction.CANCEL else ApplyAction.APPLY).value)).map { it.result }
                .h {
                    state -> mergeVoteState(state)
                }
                .h { state ->
                    // Refresh icon
                    changeIcon()
                }
                .h {
                    state -> voteResult.setValueSafely(Pair(true, ReplyItem()))
                }
                .doOnError(ErrorConsumer2(this))
    }

    fun joinCommunity(referrer: UploadReferrer): c.b.r<CommunityMeta> {

        // Throws NullPointerException if called before contentMeta is loaded.
        return communityRepository.joinCommunity(contentMeta.value!!.communityId)
                .h(object : Consumer<CommunityMeta> {
                    override fun accept(meta: CommunityMeta) {
                        // Updated in place and refreshed, then joinedState emits, so both streams
                        // agree.
                        contentModel.value?.isJoined = true
                        contentModel.refresh()
                        joinedState.onNext(true)
                    }
                })
                .h(object : Consumer<CommunityMeta> {
                    override fun accept(meta: CommunityMeta) {
                        joinCommunityEvents.onNext(Pair(meta, referrer));
                    }
                })
                .doOnError(object : Consumer<Throwable> {
                    override fun accept(error: Throwable) {
                        joinError.setValueSafely(error)
                    }
                })
    }

    companion object {
        val imageContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        /**
         * Zero-byte images are excluded, and the newest date_added comes first.
         */
        fun loadImageItems(viewModel: CommunityViewModel) =
                Maybe.fromCallable(ContentResolverQueryCallable(viewModel,
                        arrayOf("_id",
                                "_data",
                                "_display_name",
                                "date_added",
                                "mime_type"),
                        MediaStore.Images.ImageColumns.SIZE + " > " + 0,
                        MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"))
                        .map(ImageCursorMapper)

        fun followCreator(viewModel: CommunityViewModel): c.b.r<*> {
            // Requires contentModel to be loaded, or `!!` throws. It follows the content owner's
            // userId.
            return viewModel.followRepository.follow(viewModel.contentModel.value!!.contentMeta.userId)
                    .h(FollowStateConsumer(0, viewModel))
                    .h(FollowStateConsumer(1, viewModel))
        }

        /**
         * Exposes the private upVote to callers outside the class.
         */
        fun upVote(viewModel: CommunityViewModel, event: RequestLoginEvent): c.b.r<*> = viewModel.upVote(event)

        fun reloadContentInfo(viewModel: CommunityViewModel): c.b.r<ContentInfoResp> = viewModel.loadContentInfo()
    }
}
