/*
 * Holds one compile-time int constant and nothing else.
 */
package k3.a.a;

public final class g {
   public static final int ayp_youtube_player = 2131755008;
}
