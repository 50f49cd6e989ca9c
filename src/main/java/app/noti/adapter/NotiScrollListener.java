/*
 * Pages the notification list. On every scroll event it finds the last visible row of the
 * fragment's list. If that row is within five rows of the end, the view model allows more and it
 * is not marking items read, it subscribes to a request for the page after the view model's
 * lastSeq. Results are handled by consumers attached to that request.
 */
package app.noti.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.NotiListBodyMapper;
import app.cache.NotiRepository;
import app.ResourceIds;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class NotiScrollListener extends RecyclerView.OnScrollListener {
    public final NotiFragment fragment;

    public NotiScrollListener(NotiFragment notiFragment) {
        this.fragment = notiFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView notiList = (RecyclerView) this.fragment._$_findCachedViewById(ResourceIds.fr_noti_rv);
        Intrinsics.checkNotNullExpressionValue(notiList, "fr_noti_rv");
        LinearLayoutManager layoutManager = (LinearLayoutManager) notiList.getLayoutManager();
        // Without a layout manager the position counts as 0, so loading is then triggered only
        // when the adapter holds fewer than 5 items.
        int visiblePosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
        RecyclerView.Adapter adapter = notiList.getAdapter();
        // For example, 20 items give a threshold of 15, so loading starts once row 16 is the last
        // visible. With no adapter the threshold is Integer.MAX_VALUE - 5, which no position
        // exceeds.
        int loadMoreThreshold = (adapter == null ? Integer.MAX_VALUE : adapter.getItemCount()) - 5;
        // Load the next page once the list is scrolled near its end
        if (visiblePosition > loadMoreThreshold) {
            NotiViewModel notiViewModel = this.fragment.getNotiViewModel();
            if (notiViewModel.allowMore && !notiViewModel.markingRead) {
                CompositeDisposable disposables = notiViewModel.disposables;
                NotiRepository notiRepository = notiViewModel.notiRepository;
                // A repository that was never injected raises Kotlin's uninitialized-property
                // exception instead of skipping the load.
                if (notiRepository != null) {
                    io.reactivex.Single request = k3.k.b.c.f.d.a.a0(notiRepository.notiApi(), notiViewModel.lastSeq, 0, 2, null).map(NotiListBodyMapper.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(request, "notiApi.notiList(fromSeq\u2026       .map { it.result }");
                    // doOnSubscribe runs when the request is subscribed, doOnSuccess on a result,
                    // and doOnEvent on either success or error. Adding the subscription to
                    // disposables lets it be cancelled together with the view model's other
                    // subscriptions.
                    disposables.add(request.doOnSuccess(new NotiMergeConsumer<>(notiViewModel)).doOnSubscribe(new ReadFlagConsumer<>(notiViewModel)).doOnEvent(new ListErrorConsumer<>(notiViewModel)).subscribe());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notiRepository");
                    throw null;
                }
            }
        }
    }
}
