package app.upload;

import android.webkit.MimeTypeMap;

import app.account.UserStore;

import c.b.r;

import e6.b0;
import e6.c0;
import e6.j0;

import io.venti.data.upload.UploadFileResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class UploadManager {

    public interface UploadListener {
        void onProgress(long percentage);

        void onComplete();
    }

    public UploadApi uploadApi;
    public UserStore userSessionManager;

    /**
     * All files go in one request, with the user id sent as a "userId" text part. With a listener,
     * every file reports to it, so percentages from several files come in one after another on the
     * same callback.
     */
    public final r<HashMap<String, UploadFileResult>> upload(List<? extends File> uploadFiles, UploadListener listener) {
        HashMap<String, j0> parts = new HashMap<>();
        UserStore userSessionManager = this.userSessionManager;
        if (userSessionManager == null) {
            d6.r.c.g.h("userSessionManager");
            throw null;
        }
        parts.put("userId", j0.d(null, String.valueOf(userSessionManager.getUserKey().getId())));
        // Capacity hint only; 10 is the fallback size when the input size is not known.
        ArrayList multipartFiles = new ArrayList<>(k3.k.b.c.f.d.a.o(uploadFiles, 10));
        for (File file : uploadFiles) {
            String fileName = file.getName();
            // The lookup uses the lowercase extension so that "JPG" and "jpg" resolve the same
            // way.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(k3.k.b.c.f.d.a.H(file).toLowerCase(Locale.ROOT));
            c0.b part;
            // files with an unknown MIME type are skipped
            if (mimeType != null) {
                j0 fileRequestBody;
                if (listener != null) {
                    b0 mediaType = b0.c(mimeType);
                    if (mediaType == null) {
                        d6.r.c.g.f();
                        throw null;
                    }
                    fileRequestBody = new ProgressRequestBody(mediaType, file, listener);
                } else {
                    fileRequestBody = j0.c(b0.c(mimeType), file);
                }
                part = c0.b.b("files", fileName, fileRequestBody);
            } else {
                part = null;
            }
            multipartFiles.add(part);
        }
        // Drops the null placeholders of skipped files before the request is built.
        List files = d6.n.a.n(d6.n.a.a(multipartFiles));
        UploadApi uploadApi = this.uploadApi;
        if (uploadApi == null) {
            d6.r.c.g.h("uploadApi");
            throw null;
        }
        return uploadApi.uploadFiles(parts, files).n(UploadResultMapper.INSTANCE);
    }
}
