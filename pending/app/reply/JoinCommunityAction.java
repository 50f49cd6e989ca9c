package app.reply;

import io.venti.data.content.ContentMeta;

import app.community.CommunityRepository2;

/**
 * Bans the selected user from the content's community; the name is kept but the action is a ban
 * call.
 */
public final class JoinCommunityAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
    public final BanUserAction outer;

    public JoinCommunityAction(BanUserAction banUserAction) {
        super(0);
        this.outer = banUserAction;
    }

    @Override
    public d6.m invoke() {
        ReplyViewModel replyViewModel = this.outer.nestedOuter.outerAction.fragment.getReplyViewModel();
        long userId = this.outer.nestedOuter.item.getUserId();
        String nickname = this.outer.nestedOuter.item.getNickname();
        String username = this.outer.nestedOuter.item.getUsername();
        // Nickname and username must both be present, or it throws before any request is made.
        if (nickname == null) {
            d6.r.c.g.g("nickname");
            throw null;
        }
        if (username != null) {
            c.b.v.b compositeDisposable = replyViewModel.disposables;
            CommunityRepository2 communityRepository2 = replyViewModel.communityRepository;
            if (communityRepository2 == null) {
                d6.r.c.g.h("communityRepository");
                throw null;
            }
            ContentMeta contentMeta = replyViewModel.contentMeta;
            // Community id 0 is used when no content is loaded; the request lives in the view
            // model's disposables so it ends with them.
            compositeDisposable.c(communityRepository2.banCommunityUser(contentMeta != null ? contentMeta.getCommunityId() : 0L, userId)
                    .h(new UserBanConsumer<>(replyViewModel, userId, nickname, username))
                    .e(new UserBanErrorConsumer<>(replyViewModel))
                    .o());
            return d6.m.a;
        }
        d6.r.c.g.g("username");
        throw null;
    }
}
