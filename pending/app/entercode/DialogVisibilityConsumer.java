package app.entercode;

import app.paging.TaggedFragmentFactory;

/**
 * Maps true to showing and false to hiding the transaction created by dialogFragmentController,
 * always against this fragment's own manager.
 */
public final class DialogVisibilityConsumer<T> implements c.b.x.f {
    public final LoginDialogFragment this$0;

    public DialogVisibilityConsumer(LoginDialogFragment loginDialogFragment) {
        this.this$0 = loginDialogFragment;
    }

    @Override
    public void f(Object o) {
        Boolean bool = (Boolean) o;
        if (bool.booleanValue()) {
            LoginDialogFragment fragment = this.this$0;
            TaggedFragmentFactory dialogFragmentController = fragment.dialogFragmentController;
            a6.n.d.r fragmentManager = fragment.t();
            dialogFragmentController.newTransaction(fragmentManager).show();
        } else {
            LoginDialogFragment fragment = this.this$0;
            TaggedFragmentFactory dialogFragmentController = fragment.dialogFragmentController;
            a6.n.d.r fragmentManager = fragment.t();
            dialogFragmentController.newTransaction(fragmentManager).hide();
        }
    }
}
