/*
 * Runs on each events emission after the LoginTypeConsumer steps. It sets emailLoggedIn and then
 * dismisses the dialog.
 */
package app.entercode;

public final class EmailLoginDoneConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginDialogFragment this$0;

    public EmailLoginDoneConsumer(LoginDialogFragment loginDialogFragment) {
        this.this$0 = loginDialogFragment;
    }

    @Override
    public void accept(Object o) {
        LoginDialogFragment fragment = this.this$0;
        // Set before dismiss so that onDestroyView passes true to dismissListener.
        fragment.emailLoggedIn = true;
        fragment.dismiss();
    }
}
