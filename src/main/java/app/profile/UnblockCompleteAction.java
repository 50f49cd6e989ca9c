/*
 * Asks the profile fragment's view model to unblock the user; it reaches the fragment through its
 * dialog action, and UnblockUserDialogAction sets it as the confirm dialog's onDismiss.
 */
package app.profile;

public final class UnblockCompleteAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final UnblockUserDialogAction action;

    public UnblockCompleteAction(UnblockUserDialogAction unblockUserDialogAction) {
        super(0);
        this.action = unblockUserDialogAction;
    }

    @Override
    public kotlin.Unit invoke() {
        this.action.presenter.getUserProfileViewModel().unblockUser();
        return kotlin.Unit.INSTANCE;
    }
}
