/*
 * Immutable record of one ban: the community's id and name, the blocked user's id, nickname and
 * username, and a content id. The constructor rejects null text fields. equals, hashCode and
 * toString all cover the same six fields in the same order, so two records built from equal values
 * compare equal and hash alike.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

import k3.d.b.a.a;

public final class BanEventInfo {
    public final long blockedUserId;
    public final String blockedUserNickname;
    public final String blockedUserUsername;
    public final long communityId;
    public final String communityName;
    public final long contentId;

    public BanEventInfo(long communityId, String communityName, long blockedUserId, String blockedUserNickname, String blockedUserUsername, long contentId) {
        // The three string arguments are checked in declaration order. The first null one is
        // reported by name and the object is never built, so all three string fields are non-null
        // afterwards.
        if (communityName == null) {
            Intrinsics.checkParameterIsNotNull(null, "communityName");
            throw null;
        } else if (blockedUserNickname == null) {
            Intrinsics.checkParameterIsNotNull(null, "blockedUserNickname");
            throw null;
        } else if (blockedUserUsername != null) {
            this.communityId = communityId;
            this.communityName = communityName;
            this.blockedUserId = blockedUserId;
            this.blockedUserNickname = blockedUserNickname;
            this.blockedUserUsername = blockedUserUsername;
            this.contentId = contentId;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "blockedUserUsername");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BanEventInfo) {
                BanEventInfo banEventInfo = (BanEventInfo) obj;
                // Ids are compared with == and strings by value, and all six fields must match for
                // a true result.
                if (this.communityId == banEventInfo.communityId && Intrinsics.areEqual(this.communityName, banEventInfo.communityName) && this.blockedUserId == banEventInfo.blockedUserId && Intrinsics.areEqual(this.blockedUserNickname, banEventInfo.blockedUserNickname) && Intrinsics.areEqual(this.blockedUserUsername, banEventInfo.blockedUserUsername) && this.contentId == banEventInfo.contentId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each long is folded to an int by xoring its high and low 32 bits, so communityId 1 gives
        // 1. The running total is multiplied by 31 before the next field is added.
        int i = ((int) (this.communityId ^ (this.communityId >>> 32))) * 31;
        String str = this.communityName;
        int i2 = 0;
        // A null string would count as 0 here, though the constructor never lets one in.
        int hashCode = (((i + (str != null ? str.hashCode() : 0)) * 31) + ((int) (this.blockedUserId ^ (this.blockedUserId >>> 32)))) * 31;
        String str2 = this.blockedUserNickname;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.blockedUserUsername;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return ((hashCode2 + i2) * 31) + ((int) (this.contentId ^ (this.contentId >>> 32)));
    }

    public String toString() {
        // Builds text such as BanEventInfo(communityId=1, communityName=x, ...), ending with the
        // contentId and a closing parenthesis.
        StringBuilder B = a.B("BanEventInfo(communityId=");
        B.append(this.communityId);
        B.append(", communityName=");
        B.append(this.communityName);
        B.append(", blockedUserId=");
        B.append(this.blockedUserId);
        B.append(", blockedUserNickname=");
        B.append(this.blockedUserNickname);
        B.append(", blockedUserUsername=");
        B.append(this.blockedUserUsername);
        B.append(", contentId=");
        return a.r(B, this.contentId, ")");
    }
}
