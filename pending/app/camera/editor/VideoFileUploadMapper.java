package app.camera.editor;

import app.upload.UploadListener;

import java.io.File;

/**
 * Turns a recorded video file into an upload Single whose success and failure are both routed back
 * through this mapper's callbacks.
 */
public final class VideoFileUploadMapper<T, R> implements c.b.x.i {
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
            d6.r.c.g.b(path, "it.path");
            UploadListener uploadListener = this.viewModel.uploadProgressListener;
            // Wraps the path in a fresh File and reports progress through the view model's upload
            // listener while uploading.
            c.b.r single = c.b.r.m(new File(path)).k(new FileUploadMapper<>(publishViewModel, uploadListener));
            d6.r.c.g.b(single, "Single.just(File(filePat\u2026ashMap())\n        }\n    }");
            // The success handler is attached before the failure handler, so both see the same
            // upload Single.
            return single.g(new UploadSuccessConsumer<>(this)).f(new UploadFailureConsumer<>(this));
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
