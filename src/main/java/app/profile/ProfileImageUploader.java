/*
 * Maps an uploaded file path to a Single that sends it in a UserProfileReq to updateProfile and
 * maps the reply through UserProfileMapper. On success the repository's ProfileImageUpdater runs
 * first, then ProfileImageUpdateConsumer updates the editor view model, in chain order.
 */
package app.profile;

import app.account.ProfileImageUpdater;
import app.account.UserApi;
import app.account.UserProfileMapper;
import app.account.UserRepository;
import io.venti.data.user.UserProfileReq;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageUploader<T, R> implements Function {
    public final UserProfileEditorViewModel viewModel;

    public ProfileImageUploader(UserProfileEditorViewModel userProfileEditorViewModel) {
        this.viewModel = userProfileEditorViewModel;
    }

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        // A null path throws here; an empty string passes and is sent as is.
        if (str == null) {
            Intrinsics.checkParameterIsNotNull(null, "uploadPath");
            throw null;
        }
        UserRepository userRepository = this.viewModel.userRepository;
        // Both the repository and its userApi are late-initialised; an unset one throws
        // UninitializedPropertyAccessException before any request is built.
        if (userRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
            throw null;
        }
        UserApi userApi = userRepository.userApi;
        if (userApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userApi");
            throw null;
        }
        Single n = userApi.updateProfile(new UserProfileReq(str)).map(UserProfileMapper.INSTANCE).doOnSuccess(new ProfileImageUpdater<>(userRepository));
        Intrinsics.checkExpressionValueIsNotNull(n, "userApi.updateProfile(Us\u2026t.userProfileImagePath) }");
        return n.doOnSuccess(new ProfileImageUpdateConsumer<>(this, str));
    }
}
