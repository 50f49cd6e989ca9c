/*
 * Uploads a list of files as one multipart request tagged with the signed-in user's id. Each file
 * becomes a "files" part whose MIME type comes from Android's MimeTypeMap. With a listener, each
 * part streams through ProgressRequestBody; otherwise it is a plain file body. Both fields must be
 * injected before upload is called.
 */
package app.upload;

import android.webkit.MimeTypeMap;

import app.account.UserStore;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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

    public final Single<HashMap<String, UploadFileResult>> upload(List<? extends File> uploadFiles, UploadListener listener) {
        HashMap<String, RequestBody> parts = new HashMap<>();
        UserStore userSessionManager = this.userSessionManager;
        if (userSessionManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // The userId part is created with no media type, so it goes out without a Content-Type.
        parts.put("userId", RequestBody.create((MediaType) null, String.valueOf(userSessionManager.getUserKey().getId())));
        ArrayList multipartFiles = new ArrayList<>(k3.k.b.c.f.d.a.o(uploadFiles, 10));
        for (File file : uploadFiles) {
            String fileName = file.getName();
            // Lowercasing with Locale.ROOT keeps the lookup key the same under every device
            // language.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(k3.k.b.c.f.d.a.H(file).toLowerCase(Locale.ROOT));
            MultipartBody.Part part;
            // files with an unknown MIME type are skipped
            if (mimeType != null) {
                RequestBody fileRequestBody;
                // Every file's body shares the same listener, so with several files its percentage
                // restarts from 0 for each one.
                if (listener != null) {
                    MediaType mediaType = MediaType.parse(mimeType);
                    // A MIME string that MediaType cannot parse throws here, while the plain-body
                    // branch passes the null type on.
                    if (mediaType == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    fileRequestBody = new ProgressRequestBody(mediaType, file, listener);
                } else {
                    fileRequestBody = RequestBody.create(MediaType.parse(mimeType), file);
                }
                part = MultipartBody.Part.createFormData("files", fileName, fileRequestBody);
            } else {
                part = null;
            }
            multipartFiles.add(part);
        }
        // Null placeholders for skipped files are dropped; if none remain, the request still goes
        // out with only the userId part.
        List files = kotlin.collections.CollectionsKt.filterNotNull(multipartFiles);
        UploadApi uploadApi = this.uploadApi;
        if (uploadApi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("uploadApi");
            throw null;
        }
        return uploadApi.uploadFiles(parts, files).map(UploadResultMapper.INSTANCE);
    }
}
