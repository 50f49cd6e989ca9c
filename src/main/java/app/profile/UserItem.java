/*
 * Holds one row of a user list: identity and display fields plus a mutable follow status and
 * relation action that handlers change in place. Construction rejects null text fields and a null
 * follow status, while the relation action may be null. equals, hashCode and toString cover all
 * eight fields, so an item whose follow status changes no longer equals or hashes as it did
 * before.
 */
package app.profile;

import app.follow.FollowStatus;

import kotlin.jvm.internal.Intrinsics;

public final class UserItem {
    public final boolean isSameUser;
    public final boolean showCrown;
    public final long userId;
    public final String nickname;
    public final String username;
    public final String userProfileImagePath;
    /**
     * Mutable. Changing it alters the results of equals and hashCode, so a hashed collection
     * holding the item would no longer find it.
     */
    public FollowStatus followStatus;
    /**
     * Chooses the row button in the adapter. REMOVE shows a delete button; any other value, null
     * included, shows the follow state.
     */
    public ProfileRelationAction mode;

    public UserItem(long userId, String str, String str2, String str3, FollowStatus followStatus, ProfileRelationAction profileRelationAction, boolean z, boolean z2) {
        // The checks run in parameter order, so when several arguments are null only the first one
        // is reported.
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "nickname");
            throw null;
        } else if (str2 == null) {
            Intrinsics.checkNotNullParameter(str2, "username");
            throw null;
        } else if (str3 == null) {
            Intrinsics.checkNotNullParameter(str3, "userProfileImagePath");
            throw null;
        } else if (followStatus != null) {
            this.userId = userId;
            this.nickname = str;
            this.username = str2;
            this.userProfileImagePath = str3;
            this.followStatus = followStatus;
            this.mode = profileRelationAction;
            this.showCrown = z;
            this.isSameUser = z2;
        } else {
            Intrinsics.checkNotNullParameter(followStatus, "followStatus");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserItem) {
                UserItem userItem = (UserItem) obj;
                // Fields are compared one by one. mode goes through areEqual, so two null modes
                // count as equal.
                if (!(this.userId == userItem.userId && Intrinsics.areEqual(this.nickname, userItem.nickname) && Intrinsics.areEqual(this.username, userItem.username) && Intrinsics.areEqual(this.userProfileImagePath, userItem.userProfileImagePath) && Intrinsics.areEqual(this.followStatus, userItem.followStatus) && Intrinsics.areEqual(this.mode, userItem.mode) && this.showCrown == userItem.showCrown && this.isSameUser == userItem.isSameUser)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.userId;
        String nickname = this.nickname;
        // Uses the usual fold with a multiplier of 31. The long id is reduced to an int by xor
        // with its upper half, so id 5 gives 5. Each field's hash is then added and the sum
        // multiplied by 31, with null fields counting as 0.
        int it = (((int) (j ^ (j >>> 32))) * 31 + (nickname != null ? nickname.hashCode() : 0)) * 31;
        String username = this.username;
        it = (it + (username != null ? username.hashCode() : 0)) * 31;
        String imagePath = this.userProfileImagePath;
        it = (it + (imagePath != null ? imagePath.hashCode() : 0)) * 31;
        FollowStatus followStatus = this.followStatus;
        it = (it + (followStatus != null ? followStatus.hashCode() : 0)) * 31;
        ProfileRelationAction mode = this.mode;
        it = (it + (mode != null ? mode.hashCode() : 0)) * 31;
        boolean z = this.showCrown;
        // Each boolean adds 1 when true and 0 when false.
        int result2 = z ? 1 : 0;
        int i3 = (it + result2) * 31;
        boolean z2 = this.isSameUser;
        int result3 = z2 ? 1 : 0;
        return i3 + result3;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserItem(userId=");
        sb.append(this.userId);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", userProfileImagePath=");
        sb.append(this.userProfileImagePath);
        sb.append(", followStatus=");
        sb.append(this.followStatus);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", showCrown=");
        sb.append(this.showCrown);
        sb.append(", isSameUser=");
        sb.append(this.isSameUser);
        sb.append(")");
        return sb.toString();
    }
}
