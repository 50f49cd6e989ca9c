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

public final class ReplyViewModel extends a6.q.a {

	public final SafeLiveData<Integer> replyCountSubject = new SafeLiveData();
	public final SafeLiveData<List<ReplyParentItem>> replyListSubject;
	public final SafeLiveData<Long> replyIdSubject;
	public final SafeLiveData<ReplyItem> mentionSubject;
	public final c.b.d0.b<Boolean> loadingSubject;
	public final c.b.d0.b<Boolean> refreshSubject;
	public final c.b.d0.b<BanEventInfo> actionSubject;
	public final c.b.d0.b<Boolean> replyPostedSubject;
	public final SafeLiveData<Throwable> errorSubject;
	public final c.b.d0.b<ReplyMeta> replySubject;
	public final c.b.d0.b<d6.f<ReplyMeta, ReplyChildMeta>> replyPairSubject;
	public final c.b.d0.b<ReplyItem> mentionReplySubject;
	public final c.b.d0.b<RequestLoginEvent> sendSubject;
	public final c.b.d0.b<ReplyItem> childMentionSubject;
	public final c.b.d0.b<Long> lastSeqSubject;
	public boolean allowMore;
	public List<ReplyParentItem> replyList;
	public boolean isLoading;
	public boolean isWriting;
	public long lastSeq;
	public long firstReplyId;
	public final c.b.v.b disposables = new c.b.v.b();
	public ContentMeta contentMeta;
	public long contentId;
	public ReplyRepository replyRepository;
	public CommunityRepository2 contentRepository;
	public UserStore sessionRepository;

	/**
	 * Returns a fresh list so callers can edit it without touching replyList; null while no list
	 * has been loaded.
	 */
	public final List<ReplyParentItem> getReplyListCopy() {
		List<ReplyParentItem> replyList = this.replyList;
		return replyList == null ? null : d6.n.a.n(replyList);
	}

	/**
	 * Stores the content and, only when isOverlay is true, fetches the first page; the reply count
	 * is published only when contentMeta is not null.
	 */
	public final void setContent(long contentId, ContentMeta contentMeta, long lastReplyId,
		boolean isWriting, boolean isOverlay) {
		this.contentId = contentId;
		this.contentMeta = contentMeta;
		this.isWriting = isWriting;
		if (isOverlay) {
			c.b.v.b compositeDisposable = this.disposables;
			ReplyRepository replyRepository = this.replyRepository;
			if (replyRepository == null) {
				d6.r.c.g.h("replyRepository");
				throw null;
			}
			// loads the first page of replies
			compositeDisposable.c(replyRepository.listReplies(contentId, 0L, 50)
				.h(new c.b.x.f() {
					@Override
					public void f(Object o) {
						ReplyListResp resp = (ReplyListResp) o;
						ReplyViewModel.this.allowMore = resp.getAllowMore();
						ReplyViewModel.this.lastSeq = resp.getLastSeq();
						Iterable replies = resp.getReplyList();
						ArrayList itemList = new ArrayList(k3.k.b.c.f.d.a.o(replies, 10));
						for (ReplyMeta meta : (Iterable<ReplyMeta>) replies) {
							// Mask 14 includes bit 2, so each parent starts with an empty child
							// list and lastChildReplyId 0.
							itemList.add(new ReplyParentItem(meta, null, 0L, null, 14));
						}
						ReplyViewModel.setDistinctReplyList(ReplyViewModel.this, itemList);
					}
				})
				.o());
		}
		if (contentMeta != null) {
			this.replyCountSubject.dispatchValue(contentMeta.getReplyCount());
		}
	}

	/**
	 * Fetches up to 3 children after item.lastChildReplyId and appends them to item.childList,
	 * leaving replies already listed unchanged.
	 */
	public final void loadChildReplies(final ReplyParentItem item) {
		this.disposables.c(this.replyRepository.getReplyApi().listChild(item.getId(), item.lastChildReplyId, 3)
			.n(ReplyChildListMapper.INSTANCE)
			.h(new c.b.x.f() {
				@Override
				public void f(Object o) {
					ReplyChildListResp resp = (ReplyChildListResp) o;
					// The cursor moves forward before the duplicate check, so the next call
					// continues past this page even if every child was a duplicate.
					item.lastChildReplyId = resp.getLastSeq();
					item.allowMore = resp.getAllowMore();
					// keep only children that are not in the list yet
					ArrayList newChildren = new ArrayList();
					for (Object element : (Iterable) resp.getChildReplyList()) {
						ReplyChildMeta meta = (ReplyChildMeta) element;
						boolean exists = false;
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
					// The children are added to the item in place, so observers get a change
					// notice rather than a new list.
					ReplyViewModel.this.replyListSubject.notifyChanged();
				}
			})
			.e(new c.b.x.f() {
				@Override
				public void f(Object o) {
					ReplyViewModel.this.errorSubject.dispatchValue((Throwable) o);
				}
			}).o());
	}

	/**
	 * Goes through a login request instead of posting directly, so only a logged-in user can write
	 * the mention reply.
	 */
	public final void sendMentionReply(ReplyItem mentionReply) {
		this.sendSubject.e(new RequestLoginEvent(UserAction.REPLY_WRITE, mentionReply, false, 4));
	}

	@Override
	public void o() {
		this.disposables.dispose();
	}

	public ReplyViewModel(Application application) {
		super(application);

		c.b.d0.b<Boolean> create = new c.b.d0.b<Boolean>();
		d6.r.c.g.b(create, "PublishSubject.create()");
		this.loadingSubject = create;

		c.b.d0.b<Boolean> create2 = new c.b.d0.b<Boolean>();
		d6.r.c.g.b(create2, "PublishSubject.create()");
		this.refreshSubject = create2;

		c.b.d0.b<BanEventInfo> create3 = new c.b.d0.b<BanEventInfo>();
		d6.r.c.g.b(create3, "PublishSubject.create()");
		this.actionSubject = create3;

		c.b.d0.b<Boolean> create4 = new c.b.d0.b<Boolean>();
		d6.r.c.g.b(create4, "PublishSubject.create()");
		this.replyPostedSubject = create4;

		this.errorSubject = new SafeLiveData();

		c.b.d0.b<ReplyMeta> create5 = new c.b.d0.b<ReplyMeta>();
		d6.r.c.g.b(create5, "PublishSubject.create()");
		this.replySubject = create5;

		c.b.d0.b<d6.f<ReplyMeta, ReplyChildMeta>> create6 = new c.b.d0.b<d6.f<ReplyMeta, ReplyChildMeta>>();
		d6.r.c.g.b(create6, "PublishSubject.create()");
		this.replyPairSubject = create6;

		c.b.d0.b<ReplyItem> create7 = new c.b.d0.b<ReplyItem>();
		d6.r.c.g.b(create7, "PublishSubject.create()");
		this.mentionReplySubject = create7;

		c.b.d0.b<RequestLoginEvent> create8 = new c.b.d0.b<RequestLoginEvent>();
		d6.r.c.g.b(create8, "PublishSubject.create()");
		this.sendSubject = create8;

		c.b.d0.b<ReplyItem> create9 = new c.b.d0.b<ReplyItem>();
		d6.r.c.g.b(create9, "PublishSubject.create()");
		this.childMentionSubject = create9;

		c.b.d0.b<Long> create10 = new c.b.d0.b<Long>();
		d6.r.c.g.b(create10, "PublishSubject.create()");
		this.lastSeqSubject = create10;

		this.replyListSubject = new SafeLiveData();
		this.replyIdSubject = new SafeLiveData();
		this.mentionSubject = new SafeLiveData();
		// Starts true so that paging can begin before the first response arrives.
		this.allowMore = true;
	}

	/**
	 * Keeps the first item for each reply id; for example ids 5, 7, 5 become 5, 7. The new list
	 * replaces replyList and is then dispatched to observers.
	 */
	public static final void setDistinctReplyList(ReplyViewModel viewModel, List<ReplyParentItem> newItemList) {
		HashSet replyIdSet = new HashSet();
		ArrayList distinctItemList = new ArrayList();
		for (Object next : newItemList) {
			if (replyIdSet.add(((ReplyParentItem) next).getId())) {
				distinctItemList.add(next);
			}
		}
		viewModel.replyList = distinctItemList;
		if (distinctItemList != null) {
			viewModel.replyListSubject.dispatchValue(distinctItemList);
		} else {
			// Only reached if the deduplicated list is null, and then an empty list is dispatched.
			viewModel.replyListSubject.dispatchValue(d6.n.c_2.f);
		}
	}

	public static final void postReplyCount(ReplyViewModel viewModel, int replyCount) {
		viewModel.replyCountSubject.dispatchValue(replyCount);
	}
}
