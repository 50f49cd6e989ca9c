/*
 * Maps each pair of a logged-in flag and a join request to a Single<Boolean>, running a side
 * effect on the CommunityViewModel that depends on the pending user action. When the user is
 * logged in and has joined, the stored request is marked consumed and its action is replayed. When
 * the user is logged in but has not joined, the code either flushes once after an earlier login
 * prompt or performs the action directly. When the user is logged out, it dispatches a LoginItem
 * whose referrer fits the action. The shared Ref.BooleanRef carries that prompt across calls.
 */
package app.content.page

import app.common.ui.UserAction
import app.entercode.LoginItem
import app.referrer.MyPageReferrer
import app.referrer.UploadReferrer
import app.reply.ReplyItem
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * handledOnce is the only state kept between calls: the logged-out branch sets it and the next
 * logged-in, not-joined call clears it.
 */
class EventRequestMapper<T, R>(private val handler: CommunityViewModel, private val handledOnce: Ref.BooleanRef) :
    Function<Pair<Boolean, RequestJoin>, Single<Boolean>> {

    override fun apply(info: Pair<Boolean, RequestJoin>): Single<Boolean> {
        val (loggedIn, join) = info

        // The request is flagged consumed before its action runs, so the flag is set even when the
        // action later yields an error Single.
        if (loggedIn && join.joined) {
            val requestLoginEvent = join.requestLoginEvent
            requestLoginEvent.consumed = true
            return when (requestLoginEvent.event) {
                UserAction.JOIN -> Single.just(true)
                UserAction.REPLY_WRITE -> {
                    // eventArg is cast to ReplyItem here and in the REPLY_UP_VOTE cases, so a
                    // request without a ReplyItem throws ClassCastException inside apply rather
                    // than returning an error Single.
                    handler.replyRequests.dispatchValue(Pair(true, requestLoginEvent.eventArg as ReplyItem))
                    Single.just(true)
                }
                UserAction.FLUSH -> Single.just(true)
                UserAction.UP_VOTE -> handler.upVote(requestLoginEvent);
                UserAction.UP_VOTE_DOUBLE_TAP -> handler.upVote(requestLoginEvent)
                UserAction.REPLY_UP_VOTE -> {
                    handler.replyUpVotes.dispatchValue(requestLoginEvent.eventArg as ReplyItem)
                    Single.just(true)
                }
                // Any action not listed above gives Single.error with IllegalArgumentException
                // instead of throwing.
                UserAction.FOLLOW -> handler.follow()
                else -> Single.error<Boolean> { IllegalArgumentException("login request type error") };
            }
        } else if (loggedIn && !join.joined) {
            // Example: a logged-out UP_VOTE sets the flag to true, and the next emission with
            // loggedIn true and joined false clears it. That emission returns handler.flush(), and
            // its event is not handled in this call.
            if (handledOnce.element) {
                handledOnce.element = false
                return handler.flush()
            } else {
                val requestLoginEvent = join.requestLoginEvent
                return when (requestLoginEvent.event) {
                    UserAction.JOIN -> {
                        // JOIN tracks an upload with the CONTENT_END referrer only when content
                        // data exists and is not yet joined; otherwise it completes with true.
                        val value = handler.contentData.value;
                        if (value != null && !value.joined) {
                            handler.trackUpload(UploadReferrer.CONTENT_END);
                        } else {
                            Single.just(true)
                        }
                    }
                    UserAction.UP_VOTE -> handler.upVote(join.requestLoginEvent)
                    UserAction.UP_VOTE_DOUBLE_TAP -> handler.upVote(join.requestLoginEvent)
                    UserAction.REPLY_UP_VOTE -> {
                        handler.replyUpVotes.dispatchValue(requestLoginEvent.eventArg as ReplyItem)
                        Single.just(true)
                    }
                    UserAction.FOLLOW -> handler.follow()
                    UserAction.FLUSH -> Single.just(true)
                    else -> {
                        // Unlisted actions are forwarded to userActions here, whereas the joined
                        // branch turns them into an error.
                        handler.userActions.dispatchValue(requestLoginEvent.event)
                        Single.just(true)
                    }
                }
            }
        } else {
            // Not logged in: ask for a login and flush on the next logged-in emission
            val requestLoginEvent = info.second.requestLoginEvent
            // Every case except FLUSH dispatches a LoginItem and sets handledOnce, so FLUSH alone
            // does not cause the later flush.
            return when (requestLoginEvent.event) {
                UserAction.UP_VOTE -> {
                    handler.loginItems.dispatchValue(LoginItem.create(MyPageReferrer.CONTENT_UPVOTE))
                    handledOnce.element = true
                    Single.just(true)
                }
                UserAction.REPLY_UP_VOTE -> {
                    handler.loginItems.dispatchValue(LoginItem.create(MyPageReferrer.REPLY_UPVOTE))
                    handledOnce.element = true
                    Single.just(true)
                }
                UserAction.JOIN -> {
                    handler.loginItems.dispatchValue(LoginItem.create(MyPageReferrer.JOIN))
                    handledOnce.element = true
                    Single.just(true)
                }
                // Both reply actions share the REPLY_END referrer, and both write actions share
                // UPLOAD.
                UserAction.REPLY_SIMPLE, UserAction.REPLY_WRITE -> {
                    handler.loginItems.dispatchValue(LoginItem.create(MyPageReferrer.REPLY_END))
                    handledOnce.element = true
                    Single.just(true)
                }
                UserAction.WRITE, UserAction.WRITE_SIDE -> {
                    handler.loginItems.dispatchValue(LoginItem.create(MyPageReferrer.UPLOAD))
                    handledOnce.element = true
                    Single.just(true)
                }
                UserAction.FLUSH -> Single.just(true)
                else -> {
                    handler.loginItems.dispatchValue(LoginItem.create(MyPageReferrer.OTHERS))
                    handledOnce.element = true
                    Single.just(true)
                }
            }
        }
    }
}
