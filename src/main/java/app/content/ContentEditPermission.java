/*
 * Content edit rights as integer codes. DELETE_EDIT's value 3 equals DELETE (1) combined bitwise
 * with EDIT (2), and NONE is 0. The Companion holds no members.
 */
package app.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ContentEditPermission {
   NONE(0),
   DELETE(1),
   EDIT(2),
   DELETE_EDIT(3);

   public static final ContentEditPermission.Companion COMPANION = new ContentEditPermission.Companion((DefaultConstructorMarker)null);
   public final int value;

   private ContentEditPermission(int value) {
      this.value = value;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
