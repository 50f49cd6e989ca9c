/*
 * On each session value, whatever it holds, starts a profile fetch whose success goes to
 * UserMyConsumer and whose failure goes to ErrorRelayConsumer; the subscription joins the view
 * model's disposables, so disposing them ends it.
 */
package app.home;

/**
 * Reloads the settings page's profile when a user session arrives, as SettingFragment does on
 * resume.
 */
public final class SessionConsumer<T> implements io.reactivex.functions.Consumer {
    public final HomeViewModel2 viewModel;

    public SessionConsumer(HomeViewModel2 homeViewModel2) {
        this.viewModel = homeViewModel2;
    }

    @Override
    public void accept(Object obj) {
        HomeViewModel2 viewModel = this.viewModel;
        viewModel.disposables.add(viewModel.contentRepository.fetchMyProfile().doOnSuccess(new UserMyConsumer<>(viewModel)).doOnError(new ErrorRelayConsumer<>(viewModel)).subscribe());
    }
}
