package app.account;

import c.b.x.Function;
import d6.r.c.Intrinsics;
import io.venti.data.Response;

/**
 * Turns any non-null Response into true for updateNickname.
 */
public final class NicknameUpdateMapper<T, R> implements Function<T, R> {
    public static final NicknameUpdateMapper INSTANCE = new NicknameUpdateMapper();

    public final Object apply(Object obj) {
        if (((Response) obj) != null) {
            return Boolean.TRUE;
        }
        Intrinsics.g("it");
        throw null;
    }
}
