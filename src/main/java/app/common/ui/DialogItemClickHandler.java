/*
 * One-argument function the dialog's adapter calls with a tapped row: it runs the row's callback,
 * then dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package app.common.ui;

public final class DialogItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CommonDialogFragment dialog;

    @Override
    public Object invoke(Object obj) {
        CommonDialogItem commonDialogItem = (CommonDialogItem) obj;
        if (commonDialogItem != null) {
            commonDialogItem.callback.invoke();
            this.dialog.dismiss();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "item");
        throw null;
    }

    public DialogItemClickHandler(CommonDialogFragment commonDialogFragment) {
        // Arity 1 matches Function1.
        super(1);
        this.dialog = commonDialogFragment;
    }
}
