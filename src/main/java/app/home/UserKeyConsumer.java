/*
 * Restarts home loading when a user key value arrives: it signals a refresh, cancels the previous
 * community subscription, subscribes anew to joined and browsed communities, and then loads the
 * home data. The two lists are combined into a pair, throttled to at most one emission per 300 ms
 * and handed to CommunityFilterConsumer. The new subscription is stored both as pendingRequest, so
 * the next call can cancel it, and in the model's disposables for teardown.
 */
package app.home;

import app.community.CommunityRepository2;
import app.community.JoinStatus;

import java.util.concurrent.TimeUnit;

public final class UserKeyConsumer implements io.reactivex.functions.Consumer<Object> {
    public final HomeViewModel viewModel;

    public UserKeyConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.refreshSignal.onNext(Boolean.TRUE);
        HomeViewModel homeViewModel = this.viewModel;
        io.reactivex.disposables.Disposable pendingRequest = homeViewModel.pendingRequest;
        if (pendingRequest != null) {
            // Disposing first keeps two community subscriptions from feeding the model at once.
            pendingRequest.dispose();
        }
        CommunityRepository2 communityRepository = homeViewModel.communityRepository;
        if (communityRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw null;
        }
        io.reactivex.Flowable joined = communityRepository.selectCommunities(JoinStatus.JOINED);
        CommunityRepository2 communityRepository2 = homeViewModel.communityRepository;
        if (communityRepository2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw null;
        }
        // combineLatest waits until both lists have emitted, then pairs the latest of each on
        // every change.
        io.reactivex.Flowable combined = io.reactivex.Flowable.combineLatest(joined, communityRepository2.selectCommunities(JoinStatus.BROWSE), ListPairZipper.INSTANCE);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // throttleLast emits the newest pair at the end of each 300 ms window on the computation
        // scheduler, so a burst of changes gives one update and CommunityFilterConsumer runs off
        // the main thread.
        io.reactivex.Flowable timed = combined.throttleLast(300L, unit, scheduler);
        CommunityFilterConsumer startsWithUnjoinedConsumer = new CommunityFilterConsumer<>(homeViewModel);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Error and completion handlers are no-ops.
        io.reactivex.disposables.Disposable disposable = homeViewModel.pendingRequest = timed.subscribe(startsWithUnjoinedConsumer, emptyConsumer, emptyAction);
        homeViewModel.disposables.add(disposable);
        this.viewModel.loadHome();
    }
}
