/*
 * Exit sources, each holding the string that ChooseCategoryEvent writes as referrer_channel.
 */
package app.analytics.event;

public enum ExitSource {
  COMMUNITY_END("community_end"),
  SIDE_END("side_end");

  public final String key;

  private ExitSource(String key) {
    this.key = key;
  }
}
