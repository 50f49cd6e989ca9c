/*
 * Stateless predicate, shared through INSTANCE, that passes only user keys whose isUser() returns
 * true.
 */
package app.content.page;

import io.reactivex.functions.Predicate;
import io.venti.data.user.UserKey;

public final class UserKeyFilter<T> implements Predicate {
    public static final UserKeyFilter INSTANCE = new UserKeyFilter<>();

    @Override
    public boolean test(Object o) {
        UserKey it = (UserKey) o;
        return it.isUser();
    }
}
