/*
 * Declares one method that takes a message string; each implementation decides where it goes.
 */
package app.sns.util;

public interface Logger {
	void log(String msg);
}
