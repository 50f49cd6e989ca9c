/*
 * On each ready response, passes Boolean.TRUE to the o method of isLoading on the view model
 * reached through the held mapper; the response is cast but not read.
 */
package app.home;

import io.reactivex.functions.Consumer;
import io.venti.data.common.ReadyResp;

public final class ReadyRespConsumer<T> implements Consumer {
    public final ReadyRequestMapper viewModel;

    public ReadyRespConsumer(ReadyRequestMapper mapper) {
        viewModel = mapper;
    }

    @Override
    public void accept(Object o) {
        ReadyResp readyResp = (ReadyResp) o;
        viewModel.viewModel.isLoading.o(Boolean.TRUE);
    }
}
