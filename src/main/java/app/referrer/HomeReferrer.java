/*
 * Referrer constants, each fixed to one snake_case key; SEARCH_END, NOTI_END, DEEPLINK and OTHERS
 * repeat keys used by other referrer enums.
 */
package app.referrer;

public enum HomeReferrer {
  HOME_COMMUNITY_LIST("home_community_list"),
  HOME_TRENDING_COMMUNITY("home_trending_community"),
  CONTENT_END_TOP("content_end_top"),
  CONTENT_END_BOTTOM("content_end_bottom"),
  SEARCH_END("search_end"),
  SWIPE_ENTER("swipe_enter"),
  NOTI_END("noti_end"),
  DEEPLINK("deeplink"),
  APP_PUSH("app_push"),
  OTHERS("others");

  public final String key;
  HomeReferrer(String key) {
    this.key = key;
  }
}
