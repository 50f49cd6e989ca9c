package app.search;

import java.util.List;

/**
 * Publishes the loaded history entities to observers.
 */
public final class SaveMetaCallback<T> implements c.b.x.f {
    public final SearchViewModel viewModel;

    public SaveMetaCallback(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        List list = (List) obj;
        this.viewModel.entities.dispatchValue(list);
    }
}
