/*
 * Null-object ReplyItem: every getter returns a fixed zero, false or empty string, and equality
 * and hashing depend only on the nothing field.
 */
package app.reply;

import app.content.ContentEditPermission;

/**
 * Placeholder item meaning that no reply is mentioned.
 */
public final class ReplyEmptyItem implements ReplyItem {
  public final long nothing;

  // Bit 0 of defaultMask selects the default value for nothing.
  public ReplyEmptyItem(final long nothing, final int defaultMask) {
    // With bit 0 set the argument is ignored: (5L, 1) stores 0 and (5L, 0) stores 5.
    final long value = (defaultMask & 1) != 0 ? 0L : nothing;
    this.nothing = value;
  }

  public ReplyEmptyItem() {
    // Sets bit 0, so nothing is always 0 and all instances made this way are equal.
    this(0L, 1);
  }

  @Override public long getId() {
    return 0;
  }

  @Override public boolean isMine() {
    return false;
  }

  @Override public long getUserId() {
    return 0;
  }

  @Override public String getAvatar() {
    return "";
  }

  @Override public String getNickname() {
    return "";
  }

  @Override public String getUsername() {
    return "";
  }

  @Override public int getLikeCount() {
    return ContentEditPermission.NONE.value;
  }

  @Override public String toString() {
    return "ReplyEmptyItem(nothing=" + nothing + ")";
  }

  @Override public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else {
      if (other instanceof ReplyEmptyItem) {
        final ReplyEmptyItem emptyObj = (ReplyEmptyItem) other;
        if (this.nothing == emptyObj.nothing) {
          return true;
        }
      }
      return false;
    }
  }

  @Override public int hashCode() {
    final long value = this.nothing;
    // Folds the high 32 bits into the low ones, as Long.hashCode does; a value of 0 hashes to 0.
    return (int) (value ^ value >>> 32);
  }
}
