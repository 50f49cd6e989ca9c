/*
 * Reads isUploading through the mapper's view model and sets it to false; it ignores both the
 * result and the throwable, so it acts the same either way.
 */
package app.camera.editor;

import io.reactivex.functions.BiConsumer;

/**
 * Runs on both success and error of the error video's upload, so the uploading flag is always
 * cleared.
 */
public final class UploadFailureConsumer<T> implements BiConsumer<Object, Throwable> {
    public final VideoFileUploadMapper mapper;

    public UploadFailureConsumer(VideoFileUploadMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void accept(Object result, Throwable throwable) {
        this.mapper.viewModel.isUploading.dispatchValue(false);
    }
}
