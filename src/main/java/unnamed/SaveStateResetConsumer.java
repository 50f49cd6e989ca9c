/*
 * BiConsumer that ignores both arguments and dispatches false to a NoticeEditorViewModel's upload
 * state. $id 0 and 1 behave the same, and any other $id throws a NullPointerException.
 */
package unnamed;

import app.community.notice.NoticeEditorViewModel;

import io.reactivex.functions.BiConsumer;

public final class SaveStateResetConsumer<T1, T2> implements BiConsumer {
    public final int $id;
    public final Object target;

    public SaveStateResetConsumer(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.$id;
        // Neither argument is read, so any two-argument callback source can trigger the reset.
        if (i != 0) {
            if (i == 1) {
                ((NoticeEditorViewModel) this.target).uploadStateLiveData.dispatchValue(Boolean.FALSE);
            } else {
                throw null;
            }
        } else {
            ((NoticeEditorViewModel) this.target).uploadStateLiveData.dispatchValue(Boolean.FALSE);
        }
    }
}
