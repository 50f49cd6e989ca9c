/*
 * Pushes each received list unchanged, empty lists included, into users on the view model reached
 * through the ListReloadMapper, via dispatchValue.
 */
package app.profile;

import java.util.List;

public final class ListResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final ListReloadMapper presenter;

    public ListResultConsumer(ListReloadMapper listReloadMapper) {
        this.presenter = listReloadMapper;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        this.presenter.viewModel.viewModel.users.dispatchValue(list);
    }
}
