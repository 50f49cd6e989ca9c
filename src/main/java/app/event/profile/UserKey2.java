/*
 * Names user-profile event properties; each constant's key string is the JSON property name the
 * profile JSON sources write.
 */
package app.event.profile;

public enum UserKey2 {
  DB_USER_ID("db_user_id"),
  USER_TYPE("user_type"),
  USER_NICKNAME("user_nickname"),
  USER_USERNAME("user_username"),
  USER_BIO("user_bio"),
  USER_FOLLOWER("user_follower"),
  USER_FOLLOWING("user_following"),
  USER_UPVOTES("user_upvotes"),
  HAS_PROFILE_PIC("has_profile_pic"),

  TOTAL_COMMUNITY_JOINED("total_community_joined"),
  JOINED_COMMUNITY_LIST("joined_community_list"),
  CREATED_COMMUNITY_LIST("created_community_list"),
  TOTAL_COMMUNITY_BLOCKED("total_community_blocked"),

  LOGIN_TYPE("login_type"),
  NOTI_ALLOWED("noti_allowed"),
  NOTI_ALLOWED_LIST("noti_allowed_list"),

  ALLOW_VIDEO_DOWNLOAD("allow_video_download");

  /**
   * The exact string written into event JSON, so changing it renames the logged property.
   */
  public final String key;

  UserKey2(String key) {
    this.key = key;
  }
}
