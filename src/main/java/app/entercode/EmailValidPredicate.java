/*
 * Gates the email send stream on the fragment's current emailValid flag. The item is ignored
 * except for a null check, which throws.
 */
package app.entercode;

public final class EmailValidPredicate<T> implements io.reactivex.functions.Predicate<Object> {
    public final EmailLoginFragment fragment;

    @Override
    public final boolean test(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        } else {
            return this.fragment.emailValid;
        }
    }

    public EmailValidPredicate(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }
}
