/*
 * Hands each Throwable it receives to the notice editor view model's errorLiveData through its o
 * method. Kinds 0 and 1 behave the same, and any other kind throws a NullPointerException through
 * throw null. The view model is cast on each call and must be a NoticeEditorViewModel.
 */
package unnamed;

import app.community.notice.NoticeEditorViewModel;

import io.reactivex.functions.Consumer;

// Posts an error to the notice editor's error stream.
public final class ErrorForwarder<T> implements Consumer {
    public final int kind;
    public final Object viewModel;

    public ErrorForwarder(int i, Object obj) {
        this.kind = i;
        this.viewModel = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Throwable error = (Throwable) obj;
                ((NoticeEditorViewModel) this.viewModel).errorLiveData.o(error);
            } else {
                throw null;
            }
        } else {
            Throwable error2 = (Throwable) obj;
            ((NoticeEditorViewModel) this.viewModel).errorLiveData.o(error2);
        }
    }
}
