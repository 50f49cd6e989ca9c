/*
 * Receives an error, casts it to Throwable and hands it to the editor view model's error field
 * through its o method.
 */
package app.profile;

public final class ErrorPropagateConsumer<T> implements c.b.x.f {
    public final UserProfileEditorViewModel viewModel;

    public ErrorPropagateConsumer(UserProfileEditorViewModel userProfileEditorViewModel) {
        this.viewModel = userProfileEditorViewModel;
    }

    @Override
    public void f(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.error.o(th);
    }
}
