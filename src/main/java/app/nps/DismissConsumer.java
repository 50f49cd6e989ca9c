package app.nps;

/**
 * Dismisses the rating dialog on each value it receives. The Boolean is not checked, so false
 * dismisses it too.
 */
public final class DismissConsumer<T> implements io.reactivex.functions.Consumer {
    public final NpsDialogFragment fragment;

    @Override
    public final void accept(Object obj) {
        Boolean submitted = (Boolean) obj;
        this.fragment.dismiss();
    }

    public DismissConsumer(NpsDialogFragment npsDialogFragment){
        this.fragment = npsDialogFragment;
    }
}
