package app.profile;

import app.account.ProfileImageUpdater;
import app.core.data.account.UserApi;
import app.account.UserProfileMapper;
import app.account.UserRepository;
import io.venti.data.user.UserProfileReq;

/**
 * Turns an uploaded file path into a profile update request. The repository's stored image is
 * updated, then the editor state.
 */
public final class ProfileImageUploader<T, R> implements c.b.x.i {
    public final UserProfileEditorViewModel viewModel;

    public ProfileImageUploader(UserProfileEditorViewModel userProfileEditorViewModel) {
        this.viewModel = userProfileEditorViewModel;
    }

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        // An empty path from UploadPathMapper passes this check and is sent as is.
        if (str == null) {
            d6.r.c.g.g("uploadPath");
            throw null;
        }
        UserRepository userRepository = this.viewModel.userRepository;
        if (userRepository == null) {
            d6.r.c.g.h("userRepository");
            throw null;
        }
        UserApi userApi = userRepository.userApi;
        if (userApi == null) {
            d6.r.c.g.h("userApi");
            throw null;
        }
        // The repository side effect runs before the view-model consumer attached below.
        c.b.r n = userApi.updateProfile(new UserProfileReq(str)).n(UserProfileMapper.INSTANCE).h(new ProfileImageUpdater<>(userRepository));
        d6.r.c.g.b(n, "userApi.updateProfile(Us\u2026t.userProfileImagePath) }");
        return n.h(new ProfileImageUpdateConsumer<>(this, str));
    }
}
