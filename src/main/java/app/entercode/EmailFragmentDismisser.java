/*
 * A Kotlin one-argument function that LoginDialogFragment stores as its dismissListener; when
 * called, it dismisses the email login fragment with state loss allowed, whatever Boolean it
 * receives.
 */
package app.entercode;

public final class EmailFragmentDismisser extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final EmailLoginFragment $fragment;

    public EmailFragmentDismisser(EmailLoginFragment emailLoginFragment) {
        super(1);
        this.$fragment = emailLoginFragment;
    }

    @Override
    public kotlin.Unit invoke(Boolean obj) {
        ((Boolean) obj).booleanValue();
        this.$fragment.dismissAllowingStateLoss();
        return kotlin.Unit.INSTANCE;
    }
}
