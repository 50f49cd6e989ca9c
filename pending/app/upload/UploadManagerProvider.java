package app.upload;

import app.account.UserStore;

public final class UploadManagerProvider implements b6.d.c_2 {
    public final c6.a.a<UploadApi> uploadApiProvider;
    public final c6.a.a<UserStore> userSessionManagerProvider;

    public UploadManagerProvider(c6.a.a<UploadApi> uploadApi, c6.a.a<UserStore> userSessionManager) {
        uploadApiProvider = uploadApi;
        userSessionManagerProvider = userSessionManager;
    }

    @Override
    public Object get() {
        c6.a.a<UploadApi> uploadApi = uploadApiProvider;
        c6.a.a<UserStore> userSessionManager = userSessionManagerProvider;
        UploadManager uploadManager = new UploadManager();
        uploadManager.uploadApi = uploadApi.get();
        uploadManager.userSessionManager = userSessionManager.get();
        return uploadManager;
    }
}
