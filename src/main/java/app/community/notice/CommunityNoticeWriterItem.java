/*
 * A list row value wrapping the writer's community user info, equal to another writer item when
 * the user info matches. It always reports the WRITER type and derives its id from the user info
 * hash plus one.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import app.paging.TypedItem;

import io.venti.data.community.CommunityUserInfo;

public final class CommunityNoticeWriterItem implements TypedItem {
    public final CommunityUserInfo userInfo;

    /**
     * No null check here; a null user info hashes to 0 and so gives item id 1.
     */
    public CommunityNoticeWriterItem(CommunityUserInfo communityUserInfo) {
        this.userInfo = communityUserInfo;
    }

    @Override
    public Enum getType() {
        return NoticeViewerRole.WRITER;
    }

    @Override
    public long getItemId() {
        return ((long) hashCode()) + 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CommunityNoticeWriterItem) || !Intrinsics.areEqual(this.userInfo, ((CommunityNoticeWriterItem) other).userInfo)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CommunityUserInfo communityUserInfo = this.userInfo;
        if (communityUserInfo != null) {
            return communityUserInfo.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = k3.d.b.a.a.B("CommunityNoticeWriterItem(moderator=");
        builder.append(this.userInfo);
        builder.append(")");
        return builder.toString();
    }
}
