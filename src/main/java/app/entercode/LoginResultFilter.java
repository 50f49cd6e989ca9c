/*
 * A shared stateless predicate that passes only SNS auth results whose resultCode is 0, ending the
 * login flow for any other result.
 */
package app.entercode;

import app.sns.auth.SnsAuthResult;

public final class LoginResultFilter<T> implements io.reactivex.functions.Predicate {
    public static final LoginResultFilter INSTANCE = new LoginResultFilter<>();

    @Override
    public boolean test(Object o) {
        SnsAuthResult snsAuthResult = (SnsAuthResult) o;
        return snsAuthResult.resultCode == 0;
    }
}
