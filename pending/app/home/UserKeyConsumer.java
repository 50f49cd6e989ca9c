package app.home;

import app.community.CommunityRepository2;
import app.community.JoinStatus;

import java.util.concurrent.TimeUnit;

/**
 * Restarts the community stream and reloads the home screen whenever a user key arrives.
 */
public final class UserKeyConsumer<T> implements io.reactivex.functions.Consumer {
    public final HomeViewModel viewModel;

    public UserKeyConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.refreshSignal.e(Boolean.TRUE);
        HomeViewModel homeViewModel = this.viewModel;
        // Cancels the previous stream so that only one is live at a time.
        c.b.v.c_2 pendingRequest = homeViewModel.pendingRequest;
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        CommunityRepository2 communityRepository = homeViewModel.communityRepository;
        if (communityRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw null;
        }
        io.reactivex.Flowable joined = communityRepository.observeCommunities(JoinStatus.JOINED);
        CommunityRepository2 communityRepository2 = homeViewModel.communityRepository;
        if (communityRepository2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw null;
        }
        // Joined and browsed lists are combined, so the result waits until both have emitted.
        io.reactivex.Flowable combined = io.reactivex.Flowable.h(joined, communityRepository2.observeCommunities(JoinStatus.BROWSE), ListPairZipper.INSTANCE);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.b_3;
        io.reactivex.internal.functions.ObjectHelper.a(unit, "unit is null");
        io.reactivex.internal.functions.ObjectHelper.a(scheduler, "scheduler is null");
        // Delays each combined result by 300 ms on the computation scheduler.
        io.reactivex.Flowable timed = new c.b.y.e.b.c0<>(combined, 300L, unit, scheduler, false);
        StartsWithUnjoinedConsumer startsWithUnjoinedConsumer = new StartsWithUnjoinedConsumer<>(homeViewModel);
        io.reactivex.functions.Consumer<Object> emptyConsumer = c.b.y.b.a.d_4;
        io.reactivex.functions.Action emptyAction = c.b.y.b.a.c_4;
        c.b.v.c_2 disposable = homeViewModel.pendingRequest = timed.k(startsWithUnjoinedConsumer, emptyConsumer, emptyAction, emptyAction).r();
        // Also tracked in disposables, so o() will still cancel it.
        homeViewModel.disposables.d(disposable);
        // The home load starts right away and does not wait for the delayed community result.
        this.viewModel.loadHome();
    }
}
