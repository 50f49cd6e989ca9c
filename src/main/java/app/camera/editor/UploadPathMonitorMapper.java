/*
 * Maps an upload result map to an error-video report. It finds the entry keyed by the video item's
 * name and takes its upload path. It sends that path through MonitorApi.sendErrorVideo and maps
 * the response with MonitorAckMapper. On success, VideoErrorReportConsumer runs with this mapper.
 * With no entry or no path, it returns a Single that fails with IllegalStateException instead.
 */
package app.camera.editor;

import app.account.UserStore;
import app.ApiClientBuilder;
import app.media.VideoItem;
import app.monitor.MonitorAckMapper;
import app.monitor.MonitorApi;
import app.monitor.MonitorDependencies;

import io.venti.data.monitor.MonitorErrorVideoRequest;
import io.venti.data.upload.UploadFileResult;

import java.util.HashMap;

public final class UploadPathMonitorMapper<T, R> implements io.reactivex.functions.Function {
    public final PublishViewModel viewModel;
    public final VideoItem videoItem;

    public UploadPathMonitorMapper(PublishViewModel viewModel, VideoItem videoItem) {
        this.viewModel = viewModel;
        this.videoItem = videoItem;
    }

    @Override
    public Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        // A null map fails the Kotlin parameter check and throws, rather than producing a failed
        // Single.
        if (hashMap == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "result");
            throw null;
        }
        UploadFileResult uploadFileResult = (UploadFileResult) hashMap.get(this.videoItem.name);
        String uploadPath = uploadFileResult != null ? uploadFileResult.getUploadPath() : null;
        if (uploadPath != null) {
            // The repository, its apiProvider and its userSessionManager must all be set. Each
            // missing one throws Kotlin's uninitialized-property exception with its own name.
            MonitorDependencies monitorRepository = this.viewModel.assetRepository;
            if (monitorRepository == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("monitorRepository");
                throw null;
            }
            ApiClientBuilder apiProvider = monitorRepository.apiProvider;
            if (apiProvider == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiProvider");
                throw null;
            }
            UserStore userSessionManager = monitorRepository.userSessionManager;
            if (userSessionManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                throw null;
            }
            // The API client is created on every call, using the current user token and the flag
            // true.
            io.reactivex.Single single = apiProvider.create(userSessionManager.getToken(), true, MonitorApi.class).sendErrorVideo(new MonitorErrorVideoRequest(uploadPath)).map(MonitorAckMapper.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "npsApi.sendErrorVideo(Mo\u2026            .map { true }");
            return single.doOnSuccess(new VideoErrorReportConsumer<>(this));
        }
        return io.reactivex.Single.error(new IllegalStateException("Fail to get upload path"));
    }
}
