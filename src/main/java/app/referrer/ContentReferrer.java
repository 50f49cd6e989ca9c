/*
 * Referrer constants, each fixed to one snake_case key; keys such as community_end also occur in
 * other referrer enums, so a key alone names no enum.
 */
package app.referrer;

public enum ContentReferrer {
  CONTENT_END("content_end"),
  CONTENT_END_SIDE("content_end_side"),
  CONTENT_END_FOLLOWING("content_end_following"),
  REPLY_END("reply_end"),
  NOTI_END("noti_end"),
  COMMUNITY_END("community_end"),
  FOLLOWER_LIST("follower_list"),
  FOLLOWING_LIST("following_list"),
  MEMBERPAGE_LIST("memberpage_list"),
  NOTI_FOLLOWER("noti_follower"),

  OTHERS("others");

  public final String key;
  ContentReferrer(String key) {
    this.key = key;
  }
}
