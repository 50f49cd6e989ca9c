package app.common.ui;

public final class DialogItemClickHandler extends d6.r.c.h implements d6.r.b.l<CommonDialogItem, d6.m> {
    public final CommonDialogFragment dialog;

    @Override
    public Object c(Object obj) {
        CommonDialogItem commonDialogItem = (CommonDialogItem) obj;
        if (commonDialogItem != null) {
            commonDialogItem.callback.invoke();
            this.dialog.M0();
            return d6.m.a;
        }
        d6.r.c.g.g("item");
        throw null;
    }

    public DialogItemClickHandler(CommonDialogFragment commonDialogFragment) {
        super(1);
        this.dialog = commonDialogFragment;
    }
}
