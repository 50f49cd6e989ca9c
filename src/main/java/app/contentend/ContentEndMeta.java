/*
 * Immutable, parcelable description of how a content-end screen opens: source style, ids, an
 * optional feed rule, preloaded contents, a last-content cursor and an openReply flag.
 * writeToParcel and Creator.createFromParcel must agree on field order: style name, id count then
 * ids, a 1/0 presence flag then the rule name, content count then each content, lastContentId,
 * then openReply as an int. DEFAULT is built through the mask constructor. equals, hashCode and
 * toString all cover the six fields.
 */
package app.contentend;

import android.os.Parcel;
import android.os.Parcelable;

import app.content.page.ContentListType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.venti.data.content.ContentMeta;

import java.util.ArrayList;
import java.util.List;

public final class ContentEndMeta implements Parcelable {
  public static final ContentEndMeta EMPTY = null;
  public static final ContentEndMeta DEFAULT;
  public static final Parcelable.Creator CREATOR;
  public final ContentEndSource style;
  /**
   * The view models in this package read only the first element.
   */
  public final List<Long> ids;
  public final ContentListType feedRule;
  public final List<ContentMeta> initialContents;
  /**
   * Used as the paging cursor when initialContents are shown without a fetch.
   */
  public final long lastContentId;
  public final boolean openReply;

  public ContentEndMeta(ContentEndSource style, List<Long> ids, ContentListType feedRule, List<ContentMeta> initialContents, long lastContentId, boolean openReply) {
    this.style = style;
    this.ids = ids;
    this.feedRule = feedRule;
    this.initialContents = initialContents;
    this.lastContentId = lastContentId;
    this.openReply = openReply;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Enums travel by name and are read back with Enum.valueOf, so renaming a constant breaks
    // restoring earlier parcels.
    parcel.writeString(this.style.name());
    parcel.writeInt(this.ids.size());
    for (Long id : this.ids) {
      parcel.writeLong(id);
    }
    ContentListType feedRule = this.feedRule;
    // The presence flag lets a null rule survive the round trip, since name() cannot be called on
    // null; the reader reads a string only when the flag is nonzero.
    if (feedRule != null) {
      parcel.writeInt(1);
      parcel.writeString(feedRule.name());
    } else {
      parcel.writeInt(0);
    }
    parcel.writeInt(this.initialContents.size());
    for (ContentMeta meta : this.initialContents) {
      parcel.writeParcelable(meta, flags);
    }
    parcel.writeLong(this.lastContentId);
    parcel.writeInt(this.openReply ? 1 : 0);
  }

  // Default-arguments constructor: each set bit of mask replaces that argument with its default.
  public ContentEndMeta(ContentEndSource style, List ids, ContentListType feedRule, List initialContents, long lastContentId, boolean openReply, int mask) {
    // Example: mask 62 = 2+4+8+16+32 defaults every argument except style, giving empty lists, a
    // null rule, 0L and false; no bit replaces style.
    this(style, (mask & 2) != 0 ? CollectionsKt.emptyList() : ids, (mask & 4) != 0 ? null : feedRule, (mask & 8) != 0 ? CollectionsKt.emptyList() : initialContents,
        (mask & 16) != 0 ? 0L : lastContentId, (mask & 32) != 0 ? false : openReply);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ContentEndMeta) {
        ContentEndMeta other = (ContentEndMeta) o;
        if (Intrinsics.areEqual(this.style, other.style) && Intrinsics.areEqual(this.ids, other.ids) && Intrinsics.areEqual(this.feedRule, other.feedRule)
            && Intrinsics.areEqual(this.initialContents, other.initialContents) && this.lastContentId == other.lastContentId
            && this.openReply == other.openReply) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public String toString() {
    return "ContentEndMeta(style=" + this.style + ", ids=" + this.ids + ", feedRule=" + this.feedRule + ", initialContents=" + this.initialContents + ", lastContentId=" + this.lastContentId + ", openReply=" + this.openReply + ")";
  }

  public int hashCode() {
    ContentEndSource style = this.style;
    int result = (style != null ? style.hashCode() : 0) * 31;
    List<Long> ids = this.ids;
    result = (result + (ids != null ? ids.hashCode() : 0)) * 31;
    ContentListType feedRule = this.feedRule;
    result = (result + (feedRule != null ? feedRule.hashCode() : 0)) * 31;
    List<ContentMeta> initialContents = this.initialContents;
    result = (result + (initialContents != null ? initialContents.hashCode() : 0)) * 31;
    long lastContentId = this.lastContentId;
    // The long is folded into 32 bits by xoring its high and low halves; openReply adds 1 or 0
    // after the final multiply by 31.
    return (result + (int)(lastContentId ^ lastContentId >>> 32)) * 31 + (this.openReply ? 1 : 0);
  }

  static {
    // Mask 62 leaves style NONE and defaults all other fields, so the null arguments are never
    // stored.
    DEFAULT = new ContentEndMeta(ContentEndSource.NONE, null, null, null, 0L, false, 62);
    CREATOR = new Creator();
  }

  public static final class Creator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      ContentEndMeta empty = ContentEndMeta.EMPTY;
      ContentEndSource style = Enum.valueOf(ContentEndSource.class, in.readString());
      int idCount = in.readInt();
      ArrayList<Long> ids = new ArrayList<>(idCount);
      // Counts down so exactly the written number of ids is read, keeping later fields aligned.
      for (; idCount != 0; idCount--) {
        ids.add(Long.valueOf(in.readLong()));
      }
      ContentListType feedRule = in.readInt() != 0 ? Enum.valueOf(ContentListType.class, in.readString()) : null;
      int contentCount = in.readInt();
      ArrayList<ContentMeta> initialContents = new ArrayList<>(contentCount);
      for (; contentCount != 0; contentCount--) {
        // ContentEndMeta's class loader is used to resolve the ContentMeta parcelables.
        initialContents.add((ContentMeta) in.readParcelable(ContentEndMeta.class.getClassLoader()));
      }
      long lastContentId = in.readLong();
      boolean openReply = in.readInt() != 0;
      return new ContentEndMeta(style, ids, feedRule, initialContents, lastContentId, openReply);
    }

    @Override
    public final Object[] newArray(int size) {
      return new ContentEndMeta[size];
    }
  }
}
