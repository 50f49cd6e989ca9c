package app.entercode;

/**
 * Gate on the send-tap stream: the tap value is ignored and only the fragment's current emailValid
 * flag decides.
 */
public final class EmailValidPredicate<T> implements c.b.x.k<Object> {
    public final EmailLoginFragment fragment;

    @Override
    public final boolean a(Object it) {
        if (it == null) {
            d6.r.c.g.g("it");
            throw null;
        } else {
            return this.fragment.emailValid;
        }
    }

    public EmailValidPredicate(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }
}
