/*
 * Turns a produced file into an upload. The file's path is wrapped in a new File inside a
 * one-element list and passed to UploadFilesMapper with the view model's upload progress listener.
 * The returned Single runs UploadSuccessConsumer when subscribed and UploadFailureConsumer on its
 * success or error event; both get this mapper.
 */
package app.camera.editor;

import app.upload.UploadManager.UploadListener;

import java.io.File;

public final class VideoFileUploadMapper<T, R> implements io.reactivex.functions.Function {
    public final PublishViewModel viewModel;

    public VideoFileUploadMapper(PublishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object obj) {
        File file = (File) obj;
        if (file != null) {
            PublishViewModel publishViewModel = this.viewModel;
            String path = file.getPath();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(path, "it.path");
            UploadListener uploadListener = this.viewModel.uploadProgressListener;
            io.reactivex.Single single = ((io.reactivex.Single) io.reactivex.Single.just(java.util.Collections.singletonList(new File(path)))).flatMap(new UploadFilesMapper<>(publishViewModel, uploadListener));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(File(filePat\u2026ashMap())\n        }\n    }");
            return single.doOnSubscribe(new UploadSuccessConsumer<>(this)).doOnEvent(new UploadFailureConsumer<>(this));
        }
        // A null file fails the Kotlin parameter check and throws before any upload is built.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
