/*
 * Builds a BanEventInfo from the community user view model's current info and pushes it to that
 * model's communityMemberSubject whenever any value arrives. If no info is loaded yet, it does
 * nothing. Once info exists, a null community, community name or username throws instead of
 * emitting.
 */
package app.profile;

import app.media.BanEventInfo;

import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfoResp;

public final class CommunityInfoEmitter<T> implements io.reactivex.functions.Consumer<Object> {
    public final CommunityUserViewModel viewModel;

    public CommunityInfoEmitter(CommunityUserViewModel communityUserViewModel) {
        this.viewModel = communityUserViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The value is read from userInfo at event time; the incoming object is ignored.
        CommunityUserInfoResp info = this.viewModel.userInfo.getValue();
        if (info != null) {
            CommunityMeta community = info.getCommunity();
            if (community != null) {
                long communityId = community.getCommunityId();
                CommunityMeta community2 = info.getCommunity();
                if (community2 != null) {
                    String communityName = community2.getCommunityName();
                    if (communityName != null) {
                        long userId = this.viewModel.userId;
                        String nickname = info.getCommunityUser().getNickname();
                        String username = info.getCommunityUser().getUsername();
                        if (username != null) {
                            // Fields are community id, community name, the model's userId,
                            // nickname, username and 0L. For example, community 42 named "Art"
                            // with userId 7 gives BanEventInfo(42, "Art", 7, nickname, username,
                            // 0).
                            this.viewModel.communityMemberSubject.onNext(new BanEventInfo(communityId, communityName, userId, nickname, username, 0L));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
