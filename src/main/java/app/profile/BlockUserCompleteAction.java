/*
 * Sends a block request for the user held by the profile fragment's view model and keeps the
 * subscription in that view model's disposables. It reaches the view model through the dialog
 * action's presenter, and BlockUserDialogAction sets it as the confirm dialog's onDismiss.
 */
package app.profile;

import app.account.BlockAction;
import app.community.CommunityRepository2;
import app.community.UserBlockRespMapper;
import io.venti.data.community.CommunityUserBlockReq;

public final class BlockUserCompleteAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final BlockUserDialogAction action;

    public BlockUserCompleteAction(BlockUserDialogAction blockUserDialogAction) {
        super(0);
        this.action = blockUserDialogAction;
    }

    @Override
    public kotlin.Unit invoke() {
        CommunityUserViewModel userProfileViewModel = this.action.presenter.getUserProfileViewModel();
        io.reactivex.disposables.CompositeDisposable compositeDisposable = userProfileViewModel.disposables;
        CommunityRepository2 communityRepository = userProfileViewModel.communityRepository;
        // communityRepository is late-initialised; reaching here before it is assigned throws
        // UninitializedPropertyAccessException.
        if (communityRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw null;
        }
        long j = userProfileViewModel.userId;
        // The request carries the view model's userId with the BLOCK action code, and each
        // response is mapped through UserBlockRespMapper.
        io.reactivex.Single n = communityRepository.getCommunityApi().blockUser(new CommunityUserBlockReq(j, BlockAction.BLOCK.code)).map(UserBlockRespMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(n, "communityApi.blockUser(C\u2026       .map { it.result }");
        // On success BlockStatusConsumer runs before BlockInfoConsumer, following doOnSuccess
        // chain order.
        compositeDisposable.add(n.doOnSuccess(new BlockStatusConsumer<>(userProfileViewModel)).doOnSuccess(new BlockInfoConsumer<>(userProfileViewModel)).subscribe());
        return kotlin.Unit.INSTANCE;
    }
}
