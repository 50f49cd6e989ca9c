/*
 * Ignores the disposable and sets isUploading, reached through the mapper's view model, to true;
 * UploadFailureConsumer sets it back to false when the upload ends.
 */
package app.camera.editor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Attached on subscribe to the error video's upload, so isUploading turns true before the upload
 * starts.
 */
public final class UploadSuccessConsumer<T> implements Consumer<Disposable> {
    public final VideoFileUploadMapper mapper;

    public UploadSuccessConsumer(VideoFileUploadMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void accept(Disposable disposable) {
        this.mapper.viewModel.isUploading.dispatchValue(true);
    }
}
