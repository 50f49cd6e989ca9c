/*
 * Dagger factory that builds a new UploadManager on each get call and fills its uploadApi and
 * userSessionManager fields from the injected providers. This is the only setup upload needs.
 */
package app.upload;

import app.account.UserStore;

public final class UploadManagerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<UploadApi> uploadApiProvider;
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;

    public UploadManagerProvider(javax.inject.Provider<UploadApi> uploadApi, javax.inject.Provider<UserStore> userSessionManager) {
        uploadApiProvider = uploadApi;
        userSessionManagerProvider = userSessionManager;
    }

    @Override
    public Object get() {
        javax.inject.Provider<UploadApi> uploadApi = uploadApiProvider;
        javax.inject.Provider<UserStore> userSessionManager = userSessionManagerProvider;
        // Fields are assigned after construction because UploadManager has only its default
        // constructor.
        UploadManager uploadManager = new UploadManager();
        uploadManager.uploadApi = uploadApi.get();
        uploadManager.userSessionManager = userSessionManager.get();
        return uploadManager;
    }
}
