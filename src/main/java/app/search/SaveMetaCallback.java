/*
 * Writes the given entity list into the view model's entities. SearchViewModel.saveMetas calls it
 * directly on the caller's thread, without an Rx chain.
 */
package app.search;

import java.util.List;

public final class SaveMetaCallback<T> implements io.reactivex.functions.Consumer {
    public final SearchViewModel viewModel;

    public SaveMetaCallback(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        List list = (List) obj;
        this.viewModel.entities.dispatchValue(list);
    }
}
