package app.entercode;

/**
 * Lets through only code-entry events that carry a non-blank email.
 */
public final class NonBlankEventFilter<T> implements c.b.x.k {
    public static final NonBlankEventFilter INSTANCE = new NonBlankEventFilter<>();

    @Override
    public boolean a(Object o) {
        EnterCode enterCode = (EnterCode) o;
        return !d6.w.g.i(enterCode.email);
    }
}
