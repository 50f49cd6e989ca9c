/*
 * Pairs a content list with the last content id in final fields and compares by value: equals and
 * hashCode both use the two fields, and toString prints them.
 */
package app.contentend;

import kotlin.jvm.internal.Intrinsics;
import io.venti.data.content.ContentMeta;

import java.util.List;

public final class ContentEndViewMeta {
  public final List<ContentMeta> contents;
  public final long lastContentId;

  public ContentEndViewMeta(List<ContentMeta> contents, long lastContentId) {
    // A null list throws here, so contents is never null after construction.
    if (contents == null) {
      Intrinsics.checkParameterIsNotNull(null, "contents");
      throw null;
    }
    this.contents = contents;
    this.lastContentId = lastContentId;
  }

  @Override
  public boolean equals(java.lang.Object other) {
    if(this != other) {
      if(other instanceof ContentEndViewMeta) {
        ContentEndViewMeta meta = (ContentEndViewMeta)other;
        if(Intrinsics.areEqual(this.contents, meta.contents) && this.lastContentId == meta.lastContentId) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    List<ContentMeta> contents = this.contents;
    int hash = contents != null?contents.hashCode():0;
    // Combines the list hash and the id hash with factor 31; for example, an empty list (hash 1)
    // and id 5 give 1 * 31 + 5 = 36.
    return hash * 31 + Long.valueOf(this.lastContentId).hashCode();
  }

  @Override
  public java.lang.String toString() {
    // Produces, for example, ContentEndViewMeta(contents=[], lastContentId=5).
    StringBuilder sb = new StringBuilder();
    sb.append("ContentEndViewMeta");
    sb.append("(contents=");
    sb.append(this.contents);
    sb.append(", lastContentId=");
    sb.append(this.lastContentId);
    sb.append(")");
    return sb.toString();
  }
}
