/*
 * Maps a list of files to a Single of the upload result map. An empty list short-circuits to an
 * empty HashMap. Any other list is passed in one call to the presenter's uploadRepository together
 * with the optional listener.
 */
package app.camera.editor;

import app.upload.UploadManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class UploadFilesMapper<T, R> implements Function<List, Single> {
    public final PublishViewModel uploadPresenter;
    /**
     * May be null; it is passed through unchanged to UploadManager.upload.
     */
    public final UploadManager.UploadListener uploadRepositoryConfig;

    public UploadFilesMapper(PublishViewModel uploadPresenter, UploadManager.UploadListener uploadRepositoryConfig) {
        this.uploadPresenter = uploadPresenter;
        this.uploadRepositoryConfig = uploadRepositoryConfig;
    }

    @Override
    public Single apply(List files) {
        if (files == null) {
            Intrinsics.checkParameterIsNotNull(null, "files");
            throw null;
        }
        Single result;
        // The empty case never reads uploadRepository, so it succeeds even before the repository
        // is set.
        if (!files.isEmpty()) {
            UploadManager uploadRepository = this.uploadPresenter.uploadRepository;
            if (uploadRepository == null) {
                // A non-empty list with no repository throws UninitializedPropertyAccessException
                // instead of returning an error Single.
                Intrinsics.throwUninitializedPropertyAccessException("uploadRepository");
                throw null;
            }
            result = uploadRepository.upload(files, this.uploadRepositoryConfig);
        } else {
            result = Single.just(new HashMap<>());
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(HashMap())");
        }
        return result;
    }
}
