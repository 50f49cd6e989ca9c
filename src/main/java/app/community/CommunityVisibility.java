/*
 * Three visibility states, each with an integer code: -1 for NONE, 0 for PUBLIC and 1 for PRIVATE.
 * The Companion holder has no members.
 */
package app.community;

public enum CommunityVisibility {
  NONE(-1),
  PUBLIC(0),
  PRIVATE(1);

  public static final Companion Companion = new Companion(null);

  public final int code;

  private CommunityVisibility(int code) {
    this.code = code;
  }

  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker eVar) {
    }
  }
}
