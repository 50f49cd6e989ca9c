/*
 * Fixed set of referrer constants, each holding one snake_case string that the constructor copies
 * into both key and value, so the two fields always match.
 */
package app.referrer;

public enum CommunityReferrer {
  MAIN_COMMUNITY_LIST("main_community_list"),
  MAIN_DISCOVER("main_discover"),
  COMMUNITY_END_RECENT("community_end_recent"),
  COMMUNITY_END_TRENDING("community_end_trending"),
  /**
   * The string is community_deeplink, with no underscore inside deeplink, unlike the constant
   * name.
   */
  COMMUNITY_DEEP_LINK("community_deeplink"),
  SEARCH_END("search_end"),
  UPLOAD("upload"),
  MY_POST("my_post"),
  PUSH_NOTI("push_noti"),
  DEEPLINK("deeplink"),
  NOTI_UPVOTE("noti_upvote"),
  NOTI_REPLY("noti_reply"),
  NOTI_RECENT("noti_recent"),
  NOTI_UPVOTE_REACH("noti_upvote_reach"),
  NOTI_FOLLOWING("noti_following"),
  PROFILE_END("profile_end"),
  OTHERS("others");

  public final String key;
  /** key under the name the content page's enter logger reads it by. */
  public final String value;
  CommunityReferrer(String key) {
    this.key = key;
    this.value = key;
  }
}
