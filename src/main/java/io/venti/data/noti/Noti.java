/*
 * Holds one notification as a record whose fields are fixed at construction, apart from the read
 * flag, which setRead can flip in place. The first constructor assigns every value as given. The
 * masked constructor swaps in a default for each chosen parameter and then delegates to the first.
 * The no-argument constructor asks the masked one for every default.
 */
package io.venti.data.noti;

import androidx.annotation.Keep;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

@Keep
public class Noti {
   public final long notificationId;
   public final int notificationType;
   /**
    * The only non-final field, so a Noti can be marked read without building a new record.
    */
   public boolean read;
   public final String appScheme;
   public final String bodyMessage;
   public final String footer;
   /**
    * The list reference is stored as passed, so later changes the caller makes to that list show
    * through getHighlightTextList.
    */
   public final List<String> highlightTextList;
   public final String thumbnailImagePath;
   public final String profileImagePath;
   public final String profileAppScheme;
   public final long createdAt;

   public Noti(long notificationId, int notificationType, boolean read, String appScheme, String bodyMessage, String footer, List<String> highlightTextList, String thumbnailImagePath, String profileImagePath, String profileAppScheme, long createdAt) {
      this.notificationId = notificationId;
      this.notificationType = notificationType;
      this.read = read;
      this.appScheme = appScheme;
      this.bodyMessage = bodyMessage;
      this.footer = footer;
      this.highlightTextList = highlightTextList;
      this.thumbnailImagePath = thumbnailImagePath;
      this.profileImagePath = profileImagePath;
      this.profileAppScheme = profileAppScheme;
      this.createdAt = createdAt;
   }

   // Every argument whose bit is set in mask is replaced by its default value.
   public Noti(long notificationId, int notificationType, boolean read, String appScheme, String bodyMessage, String footer, List highlightTextList, String thumbnailImagePath, String profileImagePath, String profileAppScheme, long createdAt, int mask, DefaultConstructorMarker marker) {
      // Bit n of mask stands for the n-th parameter, counting from zero: 1 is notificationId, 4 is
      // read, 64 is highlightTextList, 1024 is createdAt. For example, mask 24 (8 + 16) replaces
      // appScheme and bodyMessage with "" and keeps the rest; marker is never read.
      this((mask & 1) != 0 ? 0L : notificationId,
            (mask & 2) != 0 ? 0 : notificationType,
            (mask & 4) != 0 ? false : read,
            (mask & 8) != 0 ? "" : appScheme,
            (mask & 16) != 0 ? "" : bodyMessage,
            (mask & 32) != 0 ? "" : footer,
            (mask & 64) != 0 ? (List) EmptyList.INSTANCE : highlightTextList,
            (mask & 128) != 0 ? "" : thumbnailImagePath,
            (mask & 256) != 0 ? "" : profileImagePath,
            (mask & 512) != 0 ? "" : profileAppScheme,
            (mask & 1024) != 0 ? 0L : createdAt);
   }

   public Noti() {
      // 2047 is 2^11 - 1, so all eleven bits are set and every argument passed here is ignored.
      // The nulls never reach the fields; the record holds 0, false, "" and an empty list.
      this(0L, 0, false, null, null, null, null, null, null, null, 0L, 2047, null);
   }

   public final String getAppScheme() {
      return this.appScheme;
   }

   public final String getBodyMessage() {
      return this.bodyMessage;
   }

   public final long getCreatedAt() {
      return this.createdAt;
   }

   public final String getFooter() {
      return this.footer;
   }

   public final List<String> getHighlightTextList() {
      return this.highlightTextList;
   }

   public final long getNotificationId() {
      return this.notificationId;
   }

   public final int getNotificationType() {
      return this.notificationType;
   }

   public final String getProfileAppScheme() {
      return this.profileAppScheme;
   }

   public final String getProfileImagePath() {
      return this.profileImagePath;
   }

   public final boolean getRead() {
      return this.read;
   }

   public final String getThumbnailImagePath() {
      return this.thumbnailImagePath;
   }

   public final void setRead(boolean read) {
      this.read = read;
   }
}
