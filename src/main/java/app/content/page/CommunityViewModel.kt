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
import app.community.CommunityRepository2 as CommunityRepository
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
import unnamed.FollowStateConsumer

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
    @JvmField
    var contentId = 0L

    // The Internal Model
    @JvmField
    val contentMeta = SafeLiveData<ContentMeta>()
    @JvmField
    val contentInfo = SafeLiveData<ContentInfo>()
    /** The content info under the name the view model's own code and its other callers read it by. */
    @JvmField
    val contentModel = contentInfo
    @JvmField
    val communityInfo = SafeLiveData<ContentPageCommunityInfo>()
    @JvmField
    val replyViewMeta = SafeLiveData<ReplyViewMeta>()

    // UI Signals
    @JvmField
    val networkError = SafeLiveData<Boolean>()
    @JvmField
    val unknownError = SafeLiveData<Boolean>()
    @JvmField
    val loadingState = SafeLiveData<Boolean>()
    @JvmField
    val shareDialog = SafeLiveData<ImageItem>()
    @JvmField
    val bottomSheetState = SafeLiveData<LoginItem>()
    @JvmField
    val voteAction = SafeLiveData<UserAction>()
    @JvmField
    val voteResult = SafeLiveData<Pair<Boolean, VoteState>>()
    @JvmField
    val communityResult = SafeLiveData<ReplyItem>()
    @JvmField
    val joinError = SafeLiveData<Throwable>()
    @JvmField
    val errorLiveData = SafeLiveData<Throwable>()
    @JvmField
    val joinSuccess = SafeLiveData<Boolean>()
    @JvmField
    val toastSignal = SafeLiveData<Boolean>()
    @JvmField
    val reloadSignal = SafeLiveData<Boolean>()
    @JvmField
    val danmuReplies = SafeLiveData<List<ReplyMeta>>()
    /**
     * Set only by handleError and never cleared here. SessionHost reads it and refuses to share
     * once it is true.
     */
    @JvmField
    val contentDeleted = AtomicBoolean(false)

    // Reactive events
    @JvmField
    val disposables = CompositeDisposable()
    @JvmField
    val shareEvents: PublishSubject<BanEventInfo> = PublishSubject.create<BanEventInfo>()
    @JvmField
    val voteRequests: PublishSubject<RequestLoginEvent> = PublishSubject.create<RequestLoginEvent>()
    /**
     * Replays the latest join flag to late subscribers. It holds nothing until the first info load
     * or a successful join.
     */
    @JvmField
    val joinedState: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
    @JvmField
    val followEvents: PublishSubject<Pair<TriggerType, Boolean>> = PublishSubject.create();
    @JvmField
    val joinCommunityEvents: PublishSubject<Pair<CommunityMeta, UploadReferrer>> = PublishSubject.create();
    @JvmField
    val refreshEvents: PublishSubject<Boolean> = PublishSubject.create()

    @JvmField
    var subscription: io.reactivex.disposables.Disposable? = null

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
        return userSessionManager.userKey.isUser
    }

    /**
     * ErrorConsumer(0) is attached before ErrorConsumer(1). That way contentDeleted is already set
     * when networkError or unknownError reaches observers.
     */
    fun loadContentInfo(): io.reactivex.Single<ContentInfoResp> =
            contentRepository.contentApi.info(contentId, 0)
                    .map { it.result }
                    .doOnSuccess(ContentInfoConsumer(0, this))
                    .doOnSuccess(ContentInfoConsumer(1, this))
                    .doOnSuccess(ContentInfoConsumer(2, this))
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
    fun upVote(event: RequestLoginEvent): io.reactivex.Single<Boolean> {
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
            contentModel.refresh()
        }

        return contentRepository.contentApi.vote(ContentReq(contentId, VoteType.UP_VOTE.value, (if (event.eventArg as Boolean) ApplyAction.CANCEL else ApplyAction.APPLY).value)).map { it.result }
                .doOnSuccess {
                    state -> mergeVoteState(state)
                }
                .doOnSuccess { state ->
                    // Refresh icon
                    changeIcon()
                }
                .doOnSuccess {
                    state -> voteResult.setValueSafely(Pair(true, state))
                }
                .doOnError(ErrorConsumer2(this))
                .map { true }
    }

    // The same streams under the names the page's Java classes read them by.
    @JvmField
    val contentMetaLive = contentMeta
    @JvmField
    val contentMetaLiveData = contentMeta
    @JvmField
    val metaSubject = contentMeta
    @JvmField
    val currentContent = contentMeta
    @JvmField
    val contentInfoLiveData = contentInfo
    @JvmField
    val uiModelSubject = contentInfo
    @JvmField
    val joinedLiveData = joinedState
    @JvmField
    val eventSubject = voteRequests
    @JvmField
    val events = voteRequests
    @JvmField
    val result = shareDialog
    @JvmField
    val errorToast = errorLiveData

    /** A double tap on the video asks for an upvote: requestUpVote(true). */
    fun setUpvoted(isDoubleTap: Boolean) = requestUpVote(isDoubleTap)

    // The names the login-request mapper (EventRequestMapper) reads these by.
    val loginItems get() = bottomSheetState
    val userActions get() = voteAction
    val replyUpVotes get() = communityResult
    val contentData get() = contentModel
    val replyRequests = SafeLiveData<Pair<Boolean, ReplyItem>>()

    // The streams under the names the page (ContentPageFragment and its consumers) reads them by.
    /** The first replies of the content, shown as danmu. */
    @JvmField
    val contents = danmuReplies
    /** The action a logged-in user who has not joined asked for; the page answers with the join popup. */
    @JvmField
    val swipeEvents = voteAction
    /** A network error on loading the content: the page closes. */
    @JvmField
    val popularEvents = networkError
    /** Any other error on loading the content: the page opens the content's community instead. */
    @JvmField
    val scrollEvents = unknownError
    /** The content was deleted: the page logs it and closes. */
    @JvmField
    val guideEvents = loadingState
    @JvmField
    val renderReply = replyRequests
    @JvmField
    val replyVote = communityResult
    /** The content was added to the popular list (PopularAddedHandler). */
    @JvmField
    val deleteEvents = joinSuccess
    /** The content was taken off the popular list (PopularRemovedHandler). */
    @JvmField
    val editEvents = toastSignal
    /** The content was reported (ToggleSuccessHandler). */
    @JvmField
    val reportEvents = reloadSignal
    /** The author was banned from the community (ContentReportHandler). */
    @JvmField
    val banState = shareEvents
    @JvmField
    val shareBlocked = contentDeleted
    @JvmField
    val loginEvent = voteRequests
    /** A join made from the page, with the referrer it is counted under, for the page's join event. */
    @JvmField
    val community = SafeLiveData<Pair<CommunityMeta, UploadReferrer>>()
    @JvmField
    val swipeDebounce: PublishSubject<Any> = PublishSubject.create()
    @JvmField
    val upvoteDebounce: PublishSubject<Pair<UpVoteMethod, Boolean>> = PublishSubject.create()
    @JvmField
    var communityLoadDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * The loaded content's id, kept as each meta arrives, under the names the page's delete action (contentSeq)
     * and its consumers (communityId: the reply sheet's content id, the delete check before sharing, the content
     * the book drops when it fails to load) read it by.
     */
    @JvmField
    var contentSeq = 0L
    @JvmField
    var communityId = 0L
    /** The content's meta, under the name the reply sheet's opener passes it by. */
    @JvmField
    val communityName = contentMeta

    init {
        joinCommunityEvents.subscribe(community)
        contentMeta.observeForever {
            contentSeq = it.contentId
            communityId = it.contentId
        }
    }

    /** A tap on the upvote button (false) or a double tap on the video (true). */
    fun refresh(isDoubleTap: Boolean) = requestUpVote(isDoubleTap)

    @JvmField
    val busy = AtomicBoolean(false)

    /** Whether the page is busy; the login item waits while it is. */
    fun isBusy() = busy.get()

    @JvmField
    val contentLiveData = contentInfo

    /** An error the page shows as a toast (errorToast). */
    fun postError(error: Throwable) = errorLiveData.setValueSafely(error)

    /** Loads the content's info, as the page does once its content id is set. */
    fun fetchContent(): io.reactivex.Single<ContentInfoResp> = loadContentInfo()

    /** Follows the content's author. */
    fun follow(): io.reactivex.Single<Boolean> = followCreator(this).map { true }

    /**
     * Replaces the request that asked a guest to log in by FLUSH, so the first emission after the login does
     * not replay it.
     */
    fun flush(): io.reactivex.Single<Boolean> {
        voteRequests.onNext(RequestLoginEvent(UserAction.FLUSH, null))
        return io.reactivex.Single.just(true)
    }

    /** Joins the content's community, with the referrer the join is counted under. */
    fun trackUpload(referrer: UploadReferrer): io.reactivex.Single<Boolean> = joinCommunity(referrer).map { true }

    fun joinCommunity(referrer: UploadReferrer): io.reactivex.Single<CommunityMeta> {

        // Throws NullPointerException if called before contentMeta is loaded.
        return communityRepository.joinCommunity(contentMeta.value!!.communityId)
                .doOnSuccess(object : Consumer<CommunityMeta> {
                    override fun accept(meta: CommunityMeta) {
                        // Updated in place and refreshed, then joinedState emits, so both streams
                        // agree.
                        contentModel.value?.isJoined = true
                        contentModel.refresh()
                        joinedState.onNext(true)
                    }
                })
                .doOnSuccess(object : Consumer<CommunityMeta> {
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
                        .map(ImageCursorMapper.INSTANCE)

        fun followCreator(viewModel: CommunityViewModel): io.reactivex.Single<*> {
            // Requires contentModel to be loaded, or `!!` throws. It follows the content owner's
            // userId.
            return viewModel.followRepository.follow(viewModel.contentModel.value!!.contentMeta.userId)
                    .doOnSuccess(FollowStateConsumer(0, viewModel))
                    .doOnSuccess(FollowStateConsumer(1, viewModel))
        }

        /**
         * Exposes the private upVote to callers outside the class.
         */
        fun upVote(viewModel: CommunityViewModel, event: RequestLoginEvent): io.reactivex.Single<*> = viewModel.upVote(event)

        fun reloadContentInfo(viewModel: CommunityViewModel): io.reactivex.Single<ContentInfoResp> = viewModel.loadContentInfo()

        /** loadImageItems under the name ContentsFetchMapper calls it by. */
        @JvmStatic
        fun reloadOnTrigger(viewModel: CommunityViewModel) = loadImageItems(viewModel)

        /** reloadContentInfo under the name ViewModelMapper calls it by. */
        @JvmStatic
        fun reloadForUser(viewModel: CommunityViewModel) = reloadContentInfo(viewModel)
    }
}
