/*
 * Immutable value describing one community for the content page: id, name, logo path, member
 * count, join flag, authority level, member list and daily new-content count. equals and hashCode
 * cover all eight fields, so two instances holding the same data compare equal and hash alike.
 */
package app.community.contentbook;

import io.venti.data.community.CommunityUserInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPageCommunityInfo {
  public final long communityId;
  public final String name;
  public final String roundLogoPath;
  public final int memberCount;
  public final boolean joined;
  public final int authorityLevel;
  public final List<CommunityUserInfo> communityMemberList;
  public final Integer communityDailyNewContentCount;

  public ContentPageCommunityInfo(long id, String name, String roundLogoPath, int memberCount, boolean joined, int authorityLevel, List<CommunityUserInfo> communityMemberList, Integer communityDailyNewContentCount) {
    this.communityId = id;
    this.name = name;
    this.roundLogoPath = roundLogoPath;
    this.memberCount = memberCount;
    this.joined = joined;
    this.authorityLevel = authorityLevel;
    this.communityMemberList = communityMemberList;
    this.communityDailyNewContentCount = communityDailyNewContentCount;
  }

  // default-argument form: member list and daily count are always left null
  public ContentPageCommunityInfo(long id, String name, String roundLogoPath, int memberCount, boolean joined, int authorityLevel, List communityMemberList, Integer communityDailyNewContentCount, int defaultsMask) {
    // The two trailing arguments and the mask are not read by this constructor.
    this.communityId = id;
    this.name = name;
    this.roundLogoPath = roundLogoPath;
    this.memberCount = memberCount;
    this.joined = joined;
    this.authorityLevel = authorityLevel;
    this.communityMemberList = null;
    this.communityDailyNewContentCount = null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContentPageCommunityInfo)) return false;

    ContentPageCommunityInfo that = (ContentPageCommunityInfo) o;

    // Primitive fields compare with !=, the nullable ones with Intrinsics.areEqual, which treats
    // two nulls as equal; the member list compares element by element, in order, through
    // List.equals.
    if (communityId != that.communityId) return false;
    if (!Intrinsics.areEqual(name, that.name)) return false;
    if (!Intrinsics.areEqual(roundLogoPath, that.roundLogoPath)) return false;
    if (memberCount != that.memberCount) return false;
    if (joined != that.joined) return false;
    if (authorityLevel != that.authorityLevel) return false;
    if (!Intrinsics.areEqual(communityMemberList, that.communityMemberList)) return false;
    return Intrinsics.areEqual(communityDailyNewContentCount, that.communityDailyNewContentCount);
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits by xoring its halves: id 0x100000002 gives 1 xor 2 = 3.
    int result = (int) (communityId ^ (communityId >>> 32));
    // Each later field is mixed in with the usual multiply-by-31 step, with a null counting as 0.
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (roundLogoPath != null ? roundLogoPath.hashCode() : 0);
    result = 31 * result + memberCount;
    result = 31 * result + (joined ? 1 : 0);
    result = 31 * result + authorityLevel;
    result = 31 * result + (communityMemberList != null ? communityMemberList.hashCode() : 0);
    result = 31 * result + (communityDailyNewContentCount != null ? communityDailyNewContentCount.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the id under the label id, not communityId.
    return "ContentPageCommunityInfo(" +
        "id=" + communityId +
        ", name=" + name +
        ", roundLogoPath=" + roundLogoPath +
        ", memberCount=" + memberCount +
        ", joined=" + joined +
        ", authorityLevel=" + authorityLevel +
        ", communityMemberList=" + communityMemberList +
        ", communityDailyNewContentCount=" + communityDailyNewContentCount +
        ")";
  }
}
