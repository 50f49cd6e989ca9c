/*
 * Runs after a profile image update succeeds and ignores the response: it sets HAS_PROFILE_PIC to
 * true for analytics, sets inFlight to false, then passes the uploaded path to nameMessage.o.
 */
package app.profile;

import app.event.profile.UserKey2;

import io.reactivex.functions.Consumer;

public final class ProfileImageUpdateConsumer<T> implements Consumer {
    public final String uploadPath;
    public final ProfileImageUploader uploader;

    public ProfileImageUpdateConsumer(ProfileImageUploader profileImageUploader, String str) {
        this.uploader = profileImageUploader;
        this.uploadPath = str;
    }

    @Override
    public void accept(Object obj) {
        this.uploader.viewModel.getVentiAmplitude().setUserProperty(UserKey2.HAS_PROFILE_PIC, Boolean.TRUE);
        this.uploader.viewModel.inFlight.set(false);
        this.uploader.viewModel.nameMessage.o(this.uploadPath);
    }
}
