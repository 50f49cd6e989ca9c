/*
 * Unpacks a user profile response into HomeViewModel2: the content list with its count, the
 * community list, the allow-save flag, the profile image path and the default-profile flag, and
 * stores the nickname in the user store.
 */
package app.home;

import app.account.UserStore;

import io.venti.data.user.UserMyResp;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserMyConsumer<T> implements io.reactivex.functions.Consumer {
    public final HomeViewModel2 viewModel;

    public UserMyConsumer(HomeViewModel2 homeViewModel2) {
        this.viewModel = homeViewModel2;
    }

    @Override
    public void accept(Object obj) {
        UserMyResp userMyResp = (UserMyResp) obj;
        List contentList = userMyResp.getContentList();
        String nickname = userMyResp.getNickname();
        this.viewModel.contentResult.dispatchValue(new kotlin.Pair<>(contentList, userMyResp.getMyContentCount()));
        this.viewModel.communityList.dispatchValue(userMyResp.getMyCommunityList());
        UserStore userStore = this.viewModel.userSessionManager;
        // If userSessionManager was never injected, the content and community values are already
        // dispatched before the throw and the remaining fields are skipped.
        if (userStore != null) {
            userStore.setNickname(nickname);
            this.viewModel.allowSaveSubject.dispatchValue(userMyResp.getContentAllowSave());
            this.viewModel.profileImagePath.dispatchValue(userMyResp.getUserProfileImagePath());
            AtomicBoolean defaultProfileFlag = this.viewModel.defaultProfileFlag;
            Boolean defaultProfile = userMyResp.getDefaultProfile();
            // An absent default-profile value counts as true.
            defaultProfileFlag.set(defaultProfile != null ? defaultProfile.booleanValue() : true);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
        throw null;
    }
}
