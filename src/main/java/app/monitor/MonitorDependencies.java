/*
 * Holder for the API builder and session store, both set by its provider after construction.
 */
package app.monitor;

import app.ApiClientBuilder;

import app.account.UserStore;

public final class MonitorDependencies {
    public ApiClientBuilder apiProvider;
    public UserStore userSessionManager;
}
