/*
 * Holds the reply screen's state for one content item and publishes it through LiveData and Rx
 * subjects. setContent records the content, optionally loads the first page of replies and posts
 * the reply count; loadChildReplies pages in the children of one parent. The consumer classes in
 * this package update allowMore, lastSeq, isLoading and the list as responses arrive. Every shown
 * replacement of the list goes through setDistinctReplyList, which removes duplicates by reply id
 * and dispatches the result on replyListSubject. Subscriptions are collected in one
 * CompositeDisposable, which onCleared disposes.
 */
package app.reply;

import android.app.Application;

import app.community.CommunityRepository2;
import c.a.y.reply.ReplyChildListMapper;
import c.a.y.reply.ReplyRepository;
import app.account.UserStore;
import app.lifecycle.SafeLiveData;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.media.BanEventInfo;
import io.venti.data.content.ContentMeta;
import io.venti.data.reply.ReplyChildListResp;
import io.venti.data.reply.ReplyChildMeta;
import io.venti.data.reply.ReplyListResp;
import io.venti.data.reply.ReplyMeta;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ReplyViewModel extends androidx.lifecycle.AndroidViewModel {

	/**
	 * The current reply count, set from ContentMeta in setContent and by postReplyCount.
	 */
	public final SafeLiveData<Integer> replyCountSubject = new SafeLiveData();
	/**
	 * Receives each list that setDistinctReplyList builds. loadChildReplies calls notifyChanged on
	 * it instead, because it changes items that are already in the list.
	 */
	public final SafeLiveData<List<ReplyParentItem>> replyListSubject;
	public final SafeLiveData<Long> replyIdSubject;
	public final SafeLiveData<ReplyItem> mentionSubject;
	public final io.reactivex.subjects.PublishSubject<Boolean> loadingSubject;
	public final io.reactivex.subjects.PublishSubject<Boolean> refreshSubject;
	public final io.reactivex.subjects.PublishSubject<BanEventInfo> actionSubject;
	public final io.reactivex.subjects.PublishSubject<Boolean> replyPostedSubject;
	public final SafeLiveData<Throwable> errorSubject;
	public final io.reactivex.subjects.PublishSubject<ReplyMeta> replySubject;
	public final io.reactivex.subjects.PublishSubject<kotlin.Pair<ReplyMeta, ReplyChildMeta>> replyPairSubject;
	public final io.reactivex.subjects.PublishSubject<ReplyItem> mentionReplySubject;
	public final io.reactivex.subjects.PublishSubject<RequestLoginEvent> sendSubject;
	public final io.reactivex.subjects.PublishSubject<ReplyItem> childMentionSubject;
	public final io.reactivex.subjects.PublishSubject<Long> lastSeqSubject;
	/**
	 * Whether the server has more top-level replies; starts true and is replaced by each page
	 * response.
	 */
	public boolean allowMore;
	/**
	 * The last list published by setDistinctReplyList, null until the first page arrives. Readers
	 * use getReplyListCopy to get a stable snapshot.
	 */
	public List<ReplyParentItem> replyList;
	/**
	 * Set by LoadStartConsumer and cleared by LoadFinishedConsumer.
	 */
	public boolean isLoading;
	public boolean isWriting;
	/**
	 * Cursor returned by the most recent page response.
	 */
	public long lastSeq;
	/**
	 * Id of the first item after the most recent ReplyListConsumer merge.
	 */
	public long firstReplyId;
	public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	public ContentMeta contentMeta;
	public long contentId;
	/**
	 * Must be assigned before setContent is called with isOverlay true, which reports it as
	 * uninitialized otherwise. loadChildReplies uses it with no such check.
	 */
	public ReplyRepository replyRepository;
	public CommunityRepository2 contentRepository;
	public UserStore sessionRepository;
	// The same streams under the names the content page (ContentPageFragment) reads them by; set at the end of
	// the constructor.
	public io.reactivex.subjects.PublishSubject<Long> replies;
	public SafeLiveData<Integer> replyCount;
	public SafeLiveData<Throwable> toastError;
	public io.reactivex.subjects.PublishSubject<BanEventInfo> banState;
	public io.reactivex.subjects.PublishSubject<Boolean> replyAdded;
	public io.reactivex.subjects.PublishSubject<Boolean> replyDeleted;
	public io.reactivex.subjects.PublishSubject<RequestLoginEvent> throttledEvents;
	public io.reactivex.subjects.PublishSubject<ReplyMeta> replyDebounce;
	public io.reactivex.subjects.PublishSubject<kotlin.Pair<ReplyMeta, ReplyChildMeta>> childReply;
	public io.reactivex.subjects.PublishSubject<ReplyItem> replyVote;

	/**
	 * Returns a new List holding the same items, or null when no list has been loaded. The items
	 * are shared, so a change to a ReplyParentItem shows through both lists.
	 */
	public final List<ReplyParentItem> getReplyListCopy() {
		List<ReplyParentItem> replyList = this.replyList;
		return replyList == null ? null : kotlin.collections.CollectionsKt.toList(replyList);
	}

	/**
	 * Stores the content id, meta and writing flag. Only when isOverlay is true does it request
	 * the first page of replies and publish them as ReplyParentItems. The reply count comes from
	 * contentMeta and is not posted when that is null.
	 */
	public final void setContent(long contentId, ContentMeta contentMeta, long lastReplyId,
		boolean isWriting, boolean isOverlay) {
		this.contentId = contentId;
		this.contentMeta = contentMeta;
		this.isWriting = isWriting;
		if (isOverlay) {
			io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
			ReplyRepository replyRepository = this.replyRepository;
			if (replyRepository == null) {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("replyRepository");
				throw null;
			}
			// loads the first page of replies
			compositeDisposable.add(replyRepository.listReplies(contentId, 0L, 50)
				.doOnSuccess(new io.reactivex.functions.Consumer() {
					// Unlike ReplyListConsumer, this replaces the whole list instead of merging,
					// and leaves firstReplyId unchanged.
					@Override
					public void accept(Object o) {
						ReplyListResp resp = (ReplyListResp) o;
						ReplyViewModel.this.allowMore = resp.getAllowMore();
						ReplyViewModel.this.lastSeq = resp.getLastSeq();
						Iterable replies = resp.getReplyList();
						ArrayList itemList = new ArrayList(k3.k.b.c.f.d.a.o(replies, 10));
						for (ReplyMeta meta : (Iterable<ReplyMeta>) replies) {
							// Mask 14 gives each item an empty child list and a child cursor of 0.
							itemList.add(new ReplyParentItem(meta, null, 0L, null, 14));
						}
						ReplyViewModel.setDistinctReplyList(ReplyViewModel.this, itemList);
					}
				})
				.subscribe());
		}
		if (contentMeta != null) {
			this.replyCountSubject.dispatchValue(contentMeta.getReplyCount());
		}
	}

	/**
	 * Fetches the next batch of children for one parent by passing item.lastChildReplyId and 3 to
	 * listChildReplies, maps the result through ReplyChildListMapper and appends it to the item in
	 * place. Because the item is changed rather than replaced, observers are told through
	 * notifyChanged. Errors go to errorSubject.
	 */
	public final void loadChildReplies(final ReplyParentItem item) {
		this.disposables.add(this.replyRepository.getReplyApi().listChildReplies(item.getId(), item.lastChildReplyId, 3)
			.map(ReplyChildListMapper.INSTANCE)
			.doOnSuccess(new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object o) {
					ReplyChildListResp resp = (ReplyChildListResp) o;
					// The cursor is advanced before the children are appended; for example, a
					// batch with lastSeq 42 makes the next call pass 42.
					item.lastChildReplyId = resp.getLastSeq();
					item.allowMore = resp.getAllowMore();
					// keep only children that are not in the list yet
					ArrayList newChildren = new ArrayList();
					for (Object element : (Iterable) resp.getChildReplyList()) {
						ReplyChildMeta meta = (ReplyChildMeta) element;
						boolean exists = false;
						// A linear scan for each fetched child, so the cost is the batch size
						// times the number of children already loaded.
						for (ReplyChildItem child : item.childList) {
							if (meta.getReplyId() == child.getId()) {
								exists = true;
								break;
							}
						}
						if (!exists) {
							newChildren.add(element);
						}
					}
					ArrayList childItems = new ArrayList(k3.k.b.c.f.d.a.o(newChildren, 10));
					for (ReplyChildMeta meta : (ArrayList<ReplyChildMeta>) newChildren) {
						childItems.add(new ReplyChildItem(meta));
					}
					for (ReplyChildItem child : (ArrayList<ReplyChildItem>) childItems) {
						item.childList.add(child);
					}
					// Needed because the items were changed in place and no new list was
					// dispatched.
					ReplyViewModel.this.replyListSubject.notifyChanged();
				}
			})
			.doOnError(new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object o) {
					ReplyViewModel.this.errorSubject.dispatchValue((Throwable) o);
				}
			}).subscribe());
	}

	public final void sendMentionReply(ReplyItem mentionReply) {
		// Wraps the mention target in a RequestLoginEvent for REPLY_WRITE and emits it on
		// sendSubject, which is also exposed as throttledEvents.
		this.sendSubject.onNext(new RequestLoginEvent(UserAction.REPLY_WRITE, mentionReply, false, 4));
	}

	@Override
	protected void onCleared() {
		// Disposes the first-page load and any child load still in flight, so their doOnSuccess
		// handlers no longer run.
		this.disposables.dispose();
	}

	public ReplyViewModel(Application application) {
		super(application);

		// Each stream is a PublishSubject, which replays nothing, so only observers subscribed at
		// the time of an emission receive it.
		io.reactivex.subjects.PublishSubject<Boolean> create = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create()");
		this.loadingSubject = create;

		io.reactivex.subjects.PublishSubject<Boolean> create2 = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create2, "PublishSubject.create()");
		this.refreshSubject = create2;

		io.reactivex.subjects.PublishSubject<BanEventInfo> create3 = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create3, "PublishSubject.create()");
		this.actionSubject = create3;

		io.reactivex.subjects.PublishSubject<Boolean> create4 = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create4, "PublishSubject.create()");
		this.replyPostedSubject = create4;

		this.errorSubject = new SafeLiveData();

		io.reactivex.subjects.PublishSubject<ReplyMeta> create5 = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create5, "PublishSubject.create()");
		this.replySubject = create5;

		io.reactivex.subjects.PublishSubject<kotlin.Pair<ReplyMeta, ReplyChildMeta>> create6 = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create6, "PublishSubject.create()");
		this.replyPairSubject = create6;

		io.reactivex.subjects.PublishSubject<ReplyItem> create7 = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create7, "PublishSubject.create()");
		this.mentionReplySubject = create7;

		io.reactivex.subjects.PublishSubject<RequestLoginEvent> create8 = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create8, "PublishSubject.create()");
		this.sendSubject = create8;

		io.reactivex.subjects.PublishSubject<ReplyItem> create9 = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create9, "PublishSubject.create()");
		this.childMentionSubject = create9;

		io.reactivex.subjects.PublishSubject<Long> create10 = io.reactivex.subjects.PublishSubject.create();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create10, "PublishSubject.create()");
		this.lastSeqSubject = create10;

		this.replyListSubject = new SafeLiveData();
		this.replyIdSubject = new SafeLiveData();
		this.mentionSubject = new SafeLiveData();
		// Assumes more replies exist until the first page response says otherwise.
		this.allowMore = true;
		// Each alias points at the same object as its original, so emitting on either name reaches
		// the subscribers of both; for example, replyDeleted is refreshSubject and throttledEvents
		// is sendSubject.
		this.replies = this.lastSeqSubject;
		this.replyCount = this.replyCountSubject;
		this.toastError = this.errorSubject;
		this.banState = this.actionSubject;
		this.replyAdded = this.replyPostedSubject;
		this.replyDeleted = this.refreshSubject;
		this.throttledEvents = this.sendSubject;
		this.replyDebounce = this.replySubject;
		this.childReply = this.replyPairSubject;
		this.replyVote = this.mentionReplySubject;
	}

	/**
	 * Keeps the first item for each reply id, in order, and drops the rest; for example, ids [5,
	 * 7, 5] give [5, 7]. The result becomes replyList and is dispatched, so callers must pass the
	 * full merged list, not just the new items.
	 */
	public static final void setDistinctReplyList(ReplyViewModel viewModel, List<ReplyParentItem> newItemList) {
		HashSet replyIdSet = new HashSet();
		ArrayList distinctItemList = new ArrayList();
		for (Object next : newItemList) {
			// HashSet.add returns false for an id it has already seen, which is what filters out
			// later duplicates; the ids are boxed to Long.
			if (replyIdSet.add(((ReplyParentItem) next).getId())) {
				distinctItemList.add(next);
			}
		}
		viewModel.replyList = distinctItemList;
		if (distinctItemList != null) {
			viewModel.replyListSubject.dispatchValue(distinctItemList);
		} else {
			viewModel.replyListSubject.dispatchValue(kotlin.collections.CollectionsKt.emptyList());
		}
	}

	/**
	 * Static helper that dispatches a new reply count on replyCountSubject.
	 */
	public static final void postReplyCount(ReplyViewModel viewModel, int replyCount) {
		viewModel.replyCountSubject.dispatchValue(replyCount);
	}
}
