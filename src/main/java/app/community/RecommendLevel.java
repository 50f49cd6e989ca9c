/*
 * Four recommendation levels numbered 0 to 3, with NOT_RECOMMENDED at 0. The Companion holder
 * carries no members.
 */
package app.community;

public enum RecommendLevel {
  NOT_RECOMMENDED(0),
  FIRST(1),
  SECOND(2),
  THIRD(3);

  public static final Companion Companion = new Companion(null);

  public final int level;

  private RecommendLevel(int level) {
    this.level = level;
  }

  static public final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker eVar) {
    }
  }
}
