/*
 * Maps each UserKey from a stream to the result of CommunityViewModel.reloadForUser on the held
 * view model. The key is not passed on, and a null key throws.
 */
package app.content.page;

import io.reactivex.functions.Function;

import io.venti.data.user.UserKey;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelMapper<T, R> implements Function {
    public final CommunityViewModel viewModel;

    public ViewModelMapper(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public Object apply(Object obj) {
        UserKey userKey = (UserKey) obj;
        if (userKey != null) {
            return CommunityViewModel.reloadForUser(this.viewModel);
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
