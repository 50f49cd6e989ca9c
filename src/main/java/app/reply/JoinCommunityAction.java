/*
 * Zero-argument Kotlin lambda that asks the community repository to ban the reply's author from
 * the content's community, then subscribes to the result. It reaches the view model and reply item
 * through the enclosing BanUserAction's coroutine and listener fields. Success goes to
 * ReplyReportConsumer with the user id, nickname and username, errors go to ReplyErrorConsumer,
 * and the subscription joins the view model's disposables.
 */
package app.reply;

import io.venti.data.content.ContentMeta;

import app.community.CommunityRepository2;

public final class JoinCommunityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final BanUserAction outer;

    public JoinCommunityAction(BanUserAction banUserAction) {
        super(0);
        this.outer = banUserAction;
    }

    @Override
    public kotlin.Unit invoke() {
        ReplyViewModel replyViewModel = this.outer.coroutine.listener.fragment.getReplyViewModel();
        long userId = this.outer.coroutine.replyItem.getUserId();
        String nickname = this.outer.coroutine.replyItem.getNickname();
        String username = this.outer.coroutine.replyItem.getUsername();
        // Both nickname and username must be non-null; if either is missing, Kotlin's null-check
        // exception is thrown before any request is made.
        if (nickname == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "nickname");
            throw null;
        }
        if (username != null) {
            io.reactivex.disposables.CompositeDisposable compositeDisposable = replyViewModel.disposables;
            CommunityRepository2 communityRepository2 = replyViewModel.contentRepository;
            if (communityRepository2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
                throw null;
            }
            ContentMeta contentMeta = replyViewModel.contentMeta;
            // A null contentMeta sends community id 0.
            compositeDisposable.add(communityRepository2.banCommunityUser(contentMeta != null ? contentMeta.getCommunityId() : 0L, userId)
                    .doOnSuccess(new ReplyReportConsumer<>(replyViewModel, userId, nickname, username))
                    .doOnError(new ReplyErrorConsumer<>(replyViewModel))
                    .subscribe());
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "username");
        throw null;
    }
}
