package app.account;

import io.venti.data.Response;
import io.venti.data.user.UserProfileResp;

/**
 * Extracts the UserProfileResp payload from a non-null Response; the result itself may be null.
 */
public final class UserProfileMapper<T, R> implements c.b.x.i<T, R> {
    public static final UserProfileMapper INSTANCE = new UserProfileMapper();

    @Override
    public final Object apply(Object o) {
        Response it = (Response) o;
        if (it != null) {
            return (UserProfileResp) it.getResult();
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
