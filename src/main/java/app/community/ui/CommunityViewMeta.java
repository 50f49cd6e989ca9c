/*
 * Carries the community screen's data as one object whose meta is final while the moderator and
 * member list are public mutable fields. Those two can be filled or replaced on the same instance
 * after construction, and the getters return whatever the fields hold at that moment, null
 * included.
 */
package app.community.ui;

import java.util.List;

import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfo;

/**
 * What the community screen shows: the community's meta with its moderator and member list, which
 * arrive later from the info request and are patched in.
 */
public final class CommunityViewMeta {
    public final CommunityMeta communityMeta;
    /**
     * Either field may be null when built, and the getters hand out the field itself, so changes
     * made through the list are seen by every holder.
     */
    public CommunityUserInfo communityModerator;
    public List<CommunityUserInfo> communityMemberList;

    public CommunityViewMeta(CommunityMeta communityMeta, CommunityUserInfo communityModerator, List<CommunityUserInfo> communityMemberList) {
        this.communityMeta = communityMeta;
        this.communityModerator = communityModerator;
        this.communityMemberList = communityMemberList;
    }

    public final CommunityMeta getCommunityMeta() {
        return this.communityMeta;
    }

    public final CommunityUserInfo getCommunityModerator() {
        return this.communityModerator;
    }

    public final List<CommunityUserInfo> getCommunityMemberList() {
        return this.communityMemberList;
    }
}
