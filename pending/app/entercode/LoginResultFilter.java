package app.entercode;

import app.sns.auth.SnsAuthResult;

/**
 * Passes only SNS results whose resultCode is 0.
 */
public final class LoginResultFilter<T> implements c.b.x.k {
    public static final LoginResultFilter INSTANCE = new LoginResultFilter<>();

    @Override
    public boolean a(Object o) {
        SnsAuthResult snsAuthResult = (SnsAuthResult) o;
        return snsAuthResult.resultCode == 0;
    }
}
