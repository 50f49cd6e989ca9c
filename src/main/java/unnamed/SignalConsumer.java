/*
 * Marks a NoticeEditorViewModel's upload state as active when it is handed a Disposable. Both
 * accepted modes have the same effect, so a caller may pass either one.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.community.notice.NoticeEditorViewModel;

/**
 * Both modes ignore the Disposable and post TRUE to uploadStateLiveData on subscription; other
 * modes throw.
 */
public final class SignalConsumer<T> implements Consumer {
    public final int switching_field;
    public final Object target;

    /**
     * obj must be a NoticeEditorViewModel. The cast runs on every accept, so a wrong target fails
     * then rather than at construction.
     */
    public SignalConsumer(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switching_field;
        if (i == 0) {
            Disposable disposable = (Disposable) obj;
            ((NoticeEditorViewModel) this.target).uploadStateLiveData.dispatchValue(Boolean.TRUE);
        } else if (i == 1) {
            Disposable disposable = (Disposable) obj;
            ((NoticeEditorViewModel) this.target).uploadStateLiveData.dispatchValue(Boolean.TRUE);
        } else {
            throw null;
        }
    }
}
