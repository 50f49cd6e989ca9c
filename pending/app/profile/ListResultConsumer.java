package app.profile;

import java.util.List;

/**
 * Publishes a reloaded user list to the list view-model.
 */
public final class ListResultConsumer<T> implements c.b.x.f {
    public final ListReloadMapper presenter;

    public ListResultConsumer(ListReloadMapper listReloadMapper) {
        this.presenter = listReloadMapper;
    }

    @Override
    public void f(Object obj) {
        List list = (List) obj;
        this.presenter.viewModel.listViewModel.users.o(list);
    }
}
