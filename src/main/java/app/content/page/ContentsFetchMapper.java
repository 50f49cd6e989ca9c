/*
 * Maps each Boolean from a stream to the result of CommunityViewModel.reloadOnTrigger on the held
 * view model. The Boolean's value is ignored, and only a null one throws.
 */
package app.content.page;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ContentsFetchMapper<T, R> implements Function {
    public final CommunityViewModel viewModel;

    public ContentsFetchMapper(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return CommunityViewModel.reloadOnTrigger(this.viewModel);
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
