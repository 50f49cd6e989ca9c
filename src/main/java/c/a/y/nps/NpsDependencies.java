/*
 * Holds the API builder and session store that NpsDependenciesFactory fills in.
 */
package c.a.y.nps;

import app.ApiClientBuilder;
import app.account.UserStore;

public final class NpsDependencies {
    public ApiClientBuilder apiProvider;
    public UserStore userSessionManager;
}
