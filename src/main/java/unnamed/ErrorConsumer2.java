/*
 * Forwards each emitted Throwable to the PublishViewModel's error live data; kinds 0 and 1 do
 * exactly the same, and any other kind throws NullPointerException.
 */
package unnamed;

import app.camera.editor.PublishViewModel;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer2 implements Consumer {
    public final int kind;
    public final Object target;

    public ErrorConsumer2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((PublishViewModel) this.target).errorLiveData.dispatchValue((Throwable) obj);
            } else {
                throw null;
            }
        } else {
            ((PublishViewModel) this.target).errorLiveData.dispatchValue((Throwable) obj);
        }
    }
}
