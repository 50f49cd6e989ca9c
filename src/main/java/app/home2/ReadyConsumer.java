/*
 * Applies a ready reply to the session: stores its auth token, then rewrites the saved user key
 * with the same id and a role matched from the reply's user type.
 */
package app.home2;

import app.account.UserRole;
import app.account.UserStore;

import io.reactivex.functions.Consumer;

import io.venti.data.common.ReadyResp;
import io.venti.data.user.UserKey;

import com.f2prateek.rx.preferences2.Preference;

public final class ReadyConsumer<T> implements Consumer<ReadyResp> {
    public final HomeDependencies dependencies;

    public ReadyConsumer(HomeDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void accept(ReadyResp readyResp) {
        dependencies.getUserSessionManager().saveAuthToken(readyResp.getAuthToken());

        UserStore userSessionManager = dependencies.getUserSessionManager();
        int userType = readyResp.getUserType();
        Preference<UserKey> userKeyPref = userSessionManager.userPrefs.getUserKey();
        // The id comes from the key already stored, so only the role changes.
        long id = userSessionManager.userPrefs.getUserKey().get().getId();

        // unknown user types fall back to GUEST
        UserRole role = null;
        // Linear scan by code, where the first match wins. A stored key with id 42 and a user type
        // equal to some role's code becomes 42 with that role; a type matching no code gives 42
        // with GUEST.
        for (UserRole candidate : UserRole.values()) {
            if (candidate.code == userType) {
                role = candidate;
                break;
            }
        }
        userKeyPref.set(new UserKey(id, role == null ? UserRole.GUEST : role));
    }
}
