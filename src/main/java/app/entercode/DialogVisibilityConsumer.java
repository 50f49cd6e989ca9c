/*
 * Shows or hides the login dialog's child-fragment UI from a Boolean stream: a true value shows it
 * and a false value hides it. Both go through a new transaction on the fragment's child
 * FragmentManager. LoginDialogFragment subscribes this to the view model's confirmedSubject on the
 * main thread.
 */
package app.entercode;

import app.paging.TaggedFragmentFactory;

public final class DialogVisibilityConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginDialogFragment this$0;

    public DialogVisibilityConsumer(LoginDialogFragment loginDialogFragment) {
        this.this$0 = loginDialogFragment;
    }

    @Override
    public void accept(Object o) {
        Boolean bool = (Boolean) o;
        if (bool.booleanValue()) {
            LoginDialogFragment fragment = this.this$0;
            TaggedFragmentFactory dialogFragmentController = fragment.dialogFragmentController;
            androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
            // A new transaction is created for each emission, so no transaction object is kept
            // between calls.
            dialogFragmentController.newTransaction(fragmentManager).show();
        } else {
            LoginDialogFragment fragment = this.this$0;
            TaggedFragmentFactory dialogFragmentController = fragment.dialogFragmentController;
            androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
            dialogFragmentController.newTransaction(fragmentManager).hide();
        }
    }
}
