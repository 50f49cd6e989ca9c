package app.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The int value is the wire code for the content type, 0 for normal or 1 for YouTube.
 */
public enum ContentType {
   NORMAL(0),
   YOUTUBE(1);

   /**
    * The content editor's names for the two kinds: an uploaded post (its cover is a server path,
    * made a URL through ApiUrls) and a YouTube post (its cover is the video's thumbnail URL).
    */
   public static final ContentType GIF = NORMAL;
   public static final ContentType VIDEO = YOUTUBE;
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
