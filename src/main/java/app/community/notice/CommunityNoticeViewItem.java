/*
 * A list row value holding one notice and whether the viewer moderates it, with value equality
 * over both fields. Every instance reports the VIEWER type, and its item id comes from its hash,
 * so two rows with the same notice and flag share an id.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import app.paging.TypedItem;

import io.venti.data.notice.NoticeMeta;

public final class CommunityNoticeViewItem implements TypedItem {
    public final boolean moderator;
    public final NoticeMeta noticeMeta;

    public CommunityNoticeViewItem(NoticeMeta noticeMeta, boolean moderator) {
        // A null notice is rejected by throwing, so noticeMeta is never null after construction.
        if (noticeMeta != null) {
            this.noticeMeta = noticeMeta;
            this.moderator = moderator;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "noticeMeta");
        throw null;
    }

    @Override
    public Enum getType() {
        return NoticeViewerRole.VIEWER;
    }

    @Override
    public long getItemId() {
        // The offset is 0 here and 1 in the writer item: a viewer item and a writer item whose
        // hashes are both 5 get ids 5 and 6.
        return ((long) hashCode()) + 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CommunityNoticeViewItem) {
                CommunityNoticeViewItem communityNoticeViewItem = (CommunityNoticeViewItem) other;
                if (!Intrinsics.areEqual(this.noticeMeta, communityNoticeViewItem.noticeMeta) || this.moderator != communityNoticeViewItem.moderator) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        NoticeMeta noticeMeta = this.noticeMeta;
        // Uses the 31-multiplier combination: a notice hashing to 2 with the moderator flag set
        // gives 2*31+1 = 63.
        int hashCode = (noticeMeta != null ? noticeMeta.hashCode() : 0) * 31;
        boolean isModerator = this.moderator;
        if (isModerator) {
            isModerator = true;
        }
        return hashCode + (isModerator ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = k3.d.b.a.a.B("CommunityNoticeViewItem(noticeMeta=");
        builder.append(this.noticeMeta);
        builder.append(", isModerator=");
        return k3.d.b.a.a.v(builder, this.moderator, ")");
    }
}
