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

/**
 * Reports a failed video by its upload path to the monitor API, then shows the loading state.
 */
public final class UploadPathMonitorMapper<T, R> implements c.b.x.i {
    public final PublishViewModel viewModel;
    public final VideoItem videoItem;

    public UploadPathMonitorMapper(PublishViewModel viewModel, VideoItem videoItem) {
        this.viewModel = viewModel;
        this.videoItem = videoItem;
    }

    @Override
    public Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        if (hashMap == null) {
            d6.r.c.g.g("result");
            throw null;
        }
        // The upload result map is keyed by the video item's name; a missing entry or path ends in
        // an error Single.
        UploadFileResult uploadFileResult = (UploadFileResult) hashMap.get(this.videoItem.name);
        String uploadPath = uploadFileResult != null ? uploadFileResult.getUploadPath() : null;
        if (uploadPath != null) {
            MonitorDependencies monitorRepository = this.viewModel.monitorRepository;
            // Each dependency here must be set before use; a missing one throws instead of
            // skipping the report.
            if (monitorRepository == null) {
                d6.r.c.g.h("monitorRepository");
                throw null;
            }
            ApiClientBuilder apiProvider = monitorRepository.apiProvider;
            if (apiProvider == null) {
                d6.r.c.g.h("apiProvider");
                throw null;
            }
            UserStore userSessionManager = monitorRepository.userSessionManager;
            if (userSessionManager == null) {
                d6.r.c.g.h("userSessionManager");
                throw null;
            }
            // The monitor client is built with the current user's token, and a successful reply is
            // mapped to true.
            c.b.r single = apiProvider.create(userSessionManager.getToken(), true, MonitorApi.class).sendErrorVideo(new MonitorErrorVideoRequest(uploadPath)).n(MonitorAckMapper.INSTANCE);
            d6.r.c.g.b(single, "npsApi.sendErrorVideo(Mo\u2026            .map { true }");
            return single.h(new VideoErrorReportConsumer<>(this));
        }
        return c.b.r.i(new IllegalStateException("Fail to get upload path"));
    }
}
