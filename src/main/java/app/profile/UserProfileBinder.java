/*
 * Fills the profile settings screen from a UserMyResp. Username, nickname and bio go into their
 * editor item views, and the profile image is then loaded with Glide. The text values are set
 * before requestManager is checked, so an unset requestManager throws only after the text is
 * already shown.
 */
package app.profile;

import app.ApiUrls;
import app.ResourceIds;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import io.venti.data.user.UserMyResp;
import io.venti.presentation.user.UserProfileEditorItemView;
import io.venti.presentation.user.UserProfileImageView;

public final class UserProfileBinder<T> implements Consumer<UserMyResp> {
    public final UserProfileSettingsFragment fragment;

    public UserProfileBinder(UserProfileSettingsFragment userProfileSettingsFragment) {
        this.fragment = userProfileSettingsFragment;
    }

    @Override
    public void accept(UserMyResp userMyResp) {
        ((UserProfileEditorItemView) this.fragment.findCachedViewById(ResourceIds.fr_user_profile_editor_user_name_item)).setValue(userMyResp.getUsername());
        ((UserProfileEditorItemView) this.fragment.findCachedViewById(ResourceIds.fr_user_profile_editor_nickname_item)).setValue(userMyResp.getNickname());
        UserProfileEditorItemView userProfileEditorItemView = (UserProfileEditorItemView) this.fragment.findCachedViewById(ResourceIds.fr_user_profile_editor_introduction_item);
        String userBio = userMyResp.getUserBio();
        // A null bio is shown as an empty string; username and nickname are passed through as they
        // are.
        if (userBio == null) {
            userBio = "";
        }
        userProfileEditorItemView.setValue(userBio);
        RequestManager requestManager = this.fragment.requestManager;
        if (requestManager != null) {
            // The stored image path is passed through ApiUrls.companion.resolveImageUrl before
            // loading.
            String imageUrl = ApiUrls.companion.resolveImageUrl(userMyResp.getUserProfileImagePath());
            // circleCrop crops the image to a circle, and into() starts loading it into the
            // profile image view, replacing any earlier load for that view.
            RequestBuilder request = requestManager.asDrawable();
            request = request.load(imageUrl);
            ((RequestBuilder) request.circleCrop()).into((UserProfileImageView) this.fragment.findCachedViewById(ResourceIds.fr_user_profile_editor_profile));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("requestManager");
        throw null;
    }
}
