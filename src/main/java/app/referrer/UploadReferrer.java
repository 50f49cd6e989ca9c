/*
 * Referrer constants, each fixed to one snake_case key; OTHERS uses the same others string as the
 * sibling enums.
 */
package app.referrer;

public enum UploadReferrer {
  CONTENT_JOIN_BRIDGE("content_join_bridge"),
  UPLOAD_PAGE("upload_page"),
  COMMUNITY_END("community_end"),
  SIDE_END("side_end"),
  CONTENT_END("content_end"),
  REPLY("reply"),
  OTHERS("others");

  public final String key;
  UploadReferrer(String key) {
    this.key = key;
  }
}
