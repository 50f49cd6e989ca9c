/*
 * Rx mapping step that turns a list of files into a Single of upload results keyed by string,
 * using the view model's UploadManager.
 */
package app.camera.editor;

import app.upload.UploadManager;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.upload.UploadFileResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class UploadFilesMapper2 implements Function<List<File>, Single<HashMap<String, UploadFileResult>>> {
    public final CommunityEditorViewModel viewModel;

    public UploadFilesMapper2(CommunityEditorViewModel communityEditorViewModel) {
        this.viewModel = communityEditorViewModel;
    }

    @Override
    public Single<HashMap<String, UploadFileResult>> apply(List<File> obj) {
        List list = (List) obj;
        if (list != null) {
            // An empty list short-circuits to an empty map, so no upload call is made.
            if (list.isEmpty()) {
                Single single = Single.just(new HashMap<>());
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(HashMap())");
                return single;
            }
            UploadManager uploadRepository = this.viewModel.uploadRepository;
            if (uploadRepository != null) {
                // The second argument is passed as null; the repository must have been set, as
                // EditorViewModelFactory does, or the uninitialized-property check below throws.
                return uploadRepository.upload(list, null);
            }
            Intrinsics.throwUninitializedPropertyAccessException("uploadRepository");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "files");
        throw null;
    }
}
