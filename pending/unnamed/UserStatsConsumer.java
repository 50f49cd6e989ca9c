/*
 * Writes a received count into the application's analytics under a key chosen by kind: 0 for
 * USER_FOLLOWING, 1 for USER_UPVOTES and 2 for USER_FOLLOWER. The current user is looked up on
 * every emission, so the same count is stored as is or as 0 depending on who is signed in at that
 * moment.
 */
package unnamed;

import app.event.profile.UserKey2;
import io.venti.VentiApp;

// Stores a user count as an analytics property; guests always get 0.
public final class UserStatsConsumer<T> implements c.b.x.f {
    public final int kind;
    public final Object owner;

    public UserStatsConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void f(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Integer num = (Integer) obj;
                    if (!((VentiApp) this.owner).getUserManager().getCurrentUser().isUser()) {
                        num = Integer.valueOf(0);
                    }
                    ((VentiApp) this.owner).getAnalytics().put(UserKey2.USER_FOLLOWER, num);
                    return;
                }
                // Any kind beyond 2 throws a NullPointerException instead of writing.
                throw null;
            }
            Integer num2 = (Integer) obj;
            if (!((VentiApp) this.owner).getUserManager().getCurrentUser().isUser()) {
                num2 = Integer.valueOf(0);
            }
            ((VentiApp) this.owner).getAnalytics().put(UserKey2.USER_UPVOTES, num2);
            return;
        }
        Integer num3 = (Integer) obj;
        if (!((VentiApp) this.owner).getUserManager().getCurrentUser().isUser()) {
            num3 = Integer.valueOf(0);
        }
        ((VentiApp) this.owner).getAnalytics().put(UserKey2.USER_FOLLOWING, num3);
    }
}
