/*
 * Holds a message check whose body is empty, so calls have no effect.
 */
package app.sns.util;

public final class Guards {
	// No-op.
	public static final void checkMessage(String msg) {
	}
}
