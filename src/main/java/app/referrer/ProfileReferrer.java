/*
 * Referrer constants, each fixed to one snake_case key; unlike most enums beside it, there is no
 * OTHERS constant, and it carries an empty Companion singleton.
 */
package app.referrer;

public enum ProfileReferrer {
  PROFILE_END("profile_end"),
  FOLLOWER_LIST("follower_list"),
  FOLLOWING_LIST("following_list"),
  MEMBERPAGE_LIST("memberpage_list"),
  CONTENT_END_BOTTOM("content_end_bottom");

  public final String key;
  ProfileReferrer(String key) {
    this.key = key;
  }

  public static final Companion Companion = new Companion(null);
  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
  }
}
