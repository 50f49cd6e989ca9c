/*
 * Content visibility as integer codes: 0 for none, 1 for private but viewable, 2 for private and
 * unviewable. The Companion holds no members.
 */
package app.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ContentVisibility {
   NONE(0),
   PRIVATE_VIEWABLE(1),
   PRIVATE_UNVIEWABLE(2);

   public static final ContentVisibility.Companion COMPANION = new ContentVisibility.Companion((DefaultConstructorMarker)null);
   public final int value;

   private ContentVisibility(int value) {
      this.value = value;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
