/*
 * Member-strip cell for the count of members not shown; it reports type OTHERS.
 */
package app.community.contentbook;

import app.paging.TypedItem;

public final class ContentBookOthersItem implements TypedItem<ContentBookItemType> {
  final public int otherCount;

  public ContentBookOthersItem(int otherCount) {
    this.otherCount = otherCount;
  }

  @Override // app.paging.TypedItem
  public ContentBookItemType getType() {
    return ContentBookItemType.OTHERS;
  }

  @Override // app.paging.TypedItem
  public long getItemId() {
    return (long) this.otherCount;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      return (obj instanceof ContentBookOthersItem) && this.otherCount == ((ContentBookOthersItem) obj).otherCount;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.otherCount;
  }

  @Override
  public String toString() {
    return "ContentBookOthersItem(otherCount=" + this.otherCount + ")";
  }
}
