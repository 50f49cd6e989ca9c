/*
 * After a successful error-video report, hands TRUE to the view model's loadingState.o through the
 * mapper that created this consumer.
 */
package app.camera.editor;

public final class VideoErrorReportConsumer<T> implements io.reactivex.functions.Consumer<Boolean> {
    public final UploadPathMonitorMapper mapper;

    public VideoErrorReportConsumer(UploadPathMonitorMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void accept(Boolean bool) {
        this.mapper.viewModel.loadingState.o(Boolean.TRUE);
    }
}
