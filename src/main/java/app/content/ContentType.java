package app.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The int value is the wire code for the content type, 0 for normal or 1 for YouTube.
 */
public enum ContentType {
   NORMAL(0),
   YOUTUBE(1);

   public static final ContentType.Companion COMPANION = new ContentType.Companion((DefaultConstructorMarker)null);
   public final int value;

   private ContentType(int value) {
      this.value = value;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
