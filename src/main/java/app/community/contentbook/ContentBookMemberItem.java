/*
 * Member-strip entry wrapping one community user; it reports type PROFILE and its identity rests
 * entirely on the wrapped user info.
 */
package app.community.contentbook;

import io.venti.data.community.CommunityUserInfo;

import app.paging.TypedItem;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBookMemberItem implements TypedItem<ContentBookItemType> {
  public final CommunityUserInfo communityUserInfo;

  public ContentBookMemberItem(CommunityUserInfo communityUserInfo) {
    if (communityUserInfo != null) {
      this.communityUserInfo = communityUserInfo;
    } else {
      Intrinsics.checkParameterIsNotNull(null, "communityUserInfo");
      throw null;
    }
  }

  @Override // app.paging.TypedItem
  public ContentBookItemType getType() {
    return ContentBookItemType.PROFILE;
  }

  @Override // app.paging.TypedItem
  public long getItemId() {
    return (long) hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      return (obj instanceof ContentBookMemberItem) && Intrinsics.areEqual(this.communityUserInfo, ((ContentBookMemberItem) obj).communityUserInfo);
    }
    return true;
  }

  @Override
  public int hashCode() {
    CommunityUserInfo communityUserInfo2 = this.communityUserInfo;
    if (communityUserInfo2 != null) {
      return communityUserInfo2.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    return "ContentBookMemberItem(communityUserInfo=" + this.communityUserInfo + ")";
  }
}
