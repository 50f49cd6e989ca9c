/*
 * Ignores the value it receives and passes EnterCode.empty to enterCodeSubject through
 * dispatchValue.
 */
package app.entercode;

public final class NavigationEventConsumer<T> implements io.reactivex.functions.Consumer {
    public final EnterCodeViewModel viewModel;

    @Override
    public void accept(Object result) {
        // In SendCodeConsumer this runs when a code request succeeds, and the fragment's
        // subscriber to enterCodeSubject then shows the code page.
        this.viewModel.enterCodeSubject.dispatchValue(EnterCode.empty);
    }

    public NavigationEventConsumer(EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
