/*
 * Referrer constants, each fixed to one snake_case key string.
 */
package app.referrer;

public enum MyPageReferrer {
  MYPAGE_END("mypage_end"),
  NOTI_END("noti_end"),
  REPLY_END("reply_end"),
  REPLY_UPVOTE("reply_upvote"),
  JOIN("join"),
  UPLOAD("upload"),
  CONTENT_UPVOTE("content_upvote"),
  OTHERS("others");

  public final String key;
  MyPageReferrer(String key) {
    this.key = key;
  }


  /**
   * Kotlin-style companion singleton with no members; its constructor takes a
   * DefaultConstructorMarker, which is passed null here.
   */
  public static final Companion Companion = new Companion(null);
  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
  }
}
