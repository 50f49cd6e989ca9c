/*
 * Builds the SessionRepository that belongs to the given SnsChannel.
 */
package app.account;

import app.constant.SnsChannel;

public interface SessionFactory {

    SessionRepository createSession(SnsChannel snsChannel);
}
