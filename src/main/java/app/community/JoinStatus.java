/*
 * Join states, each with a lowercase string key; JOINED's key goes into new membership rows.
 */
package app.community;

public enum JoinStatus {
  JOINED("joined"),
  BROWSE("browse"),
  NONE("none");

  public final String key;

  private JoinStatus(String key) {
    this.key = key;
  }
}
