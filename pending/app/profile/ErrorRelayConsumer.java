/*
 * Casts each received object to Throwable, so any other type fails with ClassCastException, and
 * passes it to the editor view model's error.o.
 */
package app.profile;

public final class ErrorRelayConsumer<T> implements c.b.x.f {
    public final UserProfileEditorViewModel viewModel;

    public ErrorRelayConsumer(UserProfileEditorViewModel userProfileEditorViewModel) {
        this.viewModel = userProfileEditorViewModel;
    }

    @Override
    public void f(Object obj) {
        Throwable e = (Throwable) obj;
        this.viewModel.error.o(e);
    }
}
