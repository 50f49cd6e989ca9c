package app.entercode;

/**
 * Dismisses the email login fragment whatever the boolean says; the value is ignored.
 */
public final class EmailFragmentDismisser extends d6.r.c.h implements d6.r.b.l<Boolean, d6.m> {
    public final EmailLoginFragment $fragment;

    public EmailFragmentDismisser(EmailLoginFragment emailLoginFragment) {
        super(1);
        this.$fragment = emailLoginFragment;
    }

    @Override
    public Object c(Object obj) {
        ((Boolean) obj).booleanValue();
        this.$fragment.M0();
        return d6.m.a;
    }
}
