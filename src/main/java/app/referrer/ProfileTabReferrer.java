/*
 * Two referrer constants, each fixed to one snake_case key string.
 */
package app.referrer;

public enum ProfileTabReferrer {
  PROFILE_END("profile_end"),
  MYPAGE("mypage");

  public final String key;
  ProfileTabReferrer(String key) {
    this.key = key;
  }
}
