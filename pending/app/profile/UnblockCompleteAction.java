package app.profile;

/**
 * On dialog dismissal, unblocks the viewed user through the profile view-model.
 */
public final class UnblockCompleteAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
    public final UnblockUserDialogAction action;

    public UnblockCompleteAction(UnblockUserDialogAction unblockUserDialogAction) {
        super(0);
        this.action = unblockUserDialogAction;
    }

    @Override
    public Object invoke() {
        this.action.presenter.getUserProfileViewModel().unblockUser();
        return d6.m.a;
    }
}
