/*
 * Maps each emitted list to a Single that either publishes the chooser state at once or first
 * loads the pending community's info. The immediate path runs when there is no pending id, the
 * pending community is already set, or there are no joined communities. Otherwise the repository
 * is queried by pendingCommunityId, and the result is mapped and consumed on success.
 */
package app.camera.editor;

import java.util.Collection;
import java.util.List;

import app.community.CommunityRepository2;

public final class CommunityChooserLoader implements io.reactivex.functions.Function<Object, io.reactivex.SingleSource<Object>> {
    public final PublishViewModel $viewModel;
    // The name the chooser's state consumers read the view model by.
    public final PublishViewModel viewModel;

    public CommunityChooserLoader(PublishViewModel publishViewModel) {
        this.$viewModel = publishViewModel;
        this.viewModel = publishViewModel;
    }

    @Override
    public io.reactivex.SingleSource<Object> apply(Object o) {
        io.reactivex.Single single;
        String expression;
        Collection joinedCommunities;
        // A null list fails the Kotlin non-null check and throws.
        if ((List) o == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        } else if (this.$viewModel.pendingCommunityId == 0L || this.$viewModel.pendingCommunity != null
                || (joinedCommunities = this.$viewModel.joinedCommunities) == null || joinedCommunities.isEmpty()) {
            // Single.just(TRUE) carries no data; ChooserMetaPublisher rebuilds the state from the
            // view model on success.
            single = io.reactivex.Single.just(Boolean.TRUE).doOnSuccess(new ChooserMetaPublisher<>(this));
            expression = "Single.just(true)\n      \u2026                        }";
        } else {
            CommunityRepository2 communityRepository = this.$viewModel.communityRepository;
            if (communityRepository != null) {
                single = communityRepository.getCommunityInfo(this.$viewModel.pendingCommunityId).map(CommunityInfoMapper.INSTANCE).doOnSuccess(new CommunityMetaConsumer2<>(this));
                expression = "communityRepository.load\u2026                        }";
            } else {
                // communityRepository is a late-initialised field, so reaching here before it is
                // set throws.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
                throw null;
            }
        }
        // expression is only the label reported if single were null.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, expression);
        return single;
    }
}
