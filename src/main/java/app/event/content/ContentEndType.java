/*
 * Enumerates content-end categories, each carrying the lowercase string kept in value.
 */
package app.event.content;

public enum ContentEndType {
  HOME("home"),
  COMMUNITY_END("community_end"),
  SIDE_END("side_end"),
  EMPTY_CONTENT_END("empty_content_end"),
  OTHERS("others");

  public final String value;

  private ContentEndType(String value) {
    this.value = value;
  }
}
