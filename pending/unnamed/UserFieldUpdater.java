/*
 * Consumer that copies an incoming string into one user analytics property on the VentiApp target:
 * $id 0 sets the nickname, 1 the username and 2 the bio. The real value is sent only when the
 * current account is a user; otherwise "_guest_" is sent in its place. Any other $id throws a
 * NullPointerException.
 */
package unnamed;

import app.main.analytics.amplitude.user.UserPropertyKey;

import c.b.x.Consumer;

import io.venti.VentiApp;

public final class UserFieldUpdater<T> implements Consumer {
    public final int $id;
    public final Object target;

    public UserFieldUpdater(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        // Default for non-user accounts; each branch replaces it with the received value only when
        // isUser() returns true.
        String str3 = "_guest_";
        if (i == 0) {
            String value = (String) obj;
            if (((VentiApp) this.target).getAccountRepository().getAccount().isUser()) {
                str3 = value;
            }
            ((VentiApp) this.target).getUserPropertyTracker().setProperty(UserPropertyKey.USER_NICKNAME, str3);
        } else if (i == 1) {
            String value = (String) obj;
            if (((VentiApp) this.target).getAccountRepository().getAccount().isUser()) {
                str3 = value;
            }
            ((VentiApp) this.target).getUserPropertyTracker().setProperty(UserPropertyKey.USER_USERNAME, str3);
        } else if (i == 2) {
            String value = (String) obj;
            if (((VentiApp) this.target).getAccountRepository().getAccount().isUser()) {
                str3 = value;
            }
            ((VentiApp) this.target).getUserPropertyTracker().setProperty(UserPropertyKey.USER_BIO, str3);
        } else {
            throw null;
        }
    }
}
