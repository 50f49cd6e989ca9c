/*
 * Maps one File to a Single of the upload result map, for use as an Rx mapping step. A file that
 * does not exist yields a Single over an empty HashMap and sends nothing; an existing file goes to
 * the uploadApi of the PublishViewModel's uploadRepository as a userId part plus a files part. The
 * MIME type comes from the lowercased extension. An extension that MimeTypeMap cannot resolve
 * yields an IllegalStateException error Single. The repository, its userSessionManager and its
 * uploadApi are read on every call, so each must be set before a file arrives.
 */
package app.camera.editor;

import android.webkit.MimeTypeMap;

import app.account.UserStore;
import app.upload.HashMapResultMapper;
import app.upload.ProgressRequestBody;
import app.upload.UploadApi;
import app.upload.UploadManager;

import c.b.Single;
import c.b.x.Function;

import d6.r.c.Intrinsics;

import e6.MediaType;
import e6.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public final class FileUploadMapper<T, R> implements Function<File, Single> {
    public final PublishViewModel uploadPresenter;
    /**
     * May be null; it decides whether the file body is a ProgressRequestBody that is handed this
     * listener or a plain body.
     */
    public final UploadManager.UploadListener uploadRepositoryConfig;

    public FileUploadMapper(PublishViewModel uploadPresenter, UploadManager.UploadListener uploadRepositoryConfig) {
        this.uploadPresenter = uploadPresenter;
        this.uploadRepositoryConfig = uploadRepositoryConfig;
    }

    @Override
    public Single apply(File file) {
        if (file == null) {
            Intrinsics.g("file");
            throw null;
        }
        Single result;
        // A missing file is not treated as an error, and this check runs before the repository is
        // touched, so an unset repository only fails for files that exist.
        if (file.exists()) {
            UploadManager uploadRepository = this.uploadPresenter.uploadRepository;
            if (uploadRepository == null) {
                Intrinsics.h("uploadRepository");
                throw null;
            }
            UploadManager.UploadListener listener = this.uploadRepositoryConfig;
            HashMap<String, RequestBody> parts = new HashMap<>();
            UserStore userSessionManager = uploadRepository.userSessionManager;
            if (userSessionManager == null) {
                Intrinsics.h("userSessionManager");
                throw null;
            }
            // The userId part carries the user key's id as a decimal string, for example id 42 is
            // sent as "42".
            RequestBody userId = RequestBody.d(null, String.valueOf(userSessionManager.getUserKey().getId()));
            Intrinsics.b(userId, "RequestBody.create(null,…tUserKey().id.toString())");
            parts.put("userId", userId);
            String name = file.getName();
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            String extension = k3.k.b.c.f.d.a.H(file);
            Locale locale = Locale.ROOT;
            Intrinsics.b(locale, "Locale.ROOT");
            // Locale.ROOT keeps the lowercasing independent of the device language, so "JPG" and
            // "jpg" resolve to the same type everywhere.
            String lowerExtension = extension.toLowerCase(locale);
            Intrinsics.b(lowerExtension, "(this as java.lang.String).toLowerCase(locale)");
            String mimeType = singleton.getMimeTypeFromExtension(lowerExtension);
            // Only a resolved type leads to a request; an unknown extension goes to the error
            // Single in the else branch.
            if (mimeType != null) {
                Intrinsics.b(mimeType, "MimeTypeMap.getSingleton…ion(\"mime type is null\"))");
                RequestBody fileBody;
                // Both branches parse the same mimeType and differ only in whether the listener
                // gets wired into the body.
                if (listener != null) {
                    MediaType mediaType = MediaType.c(mimeType);
                    if (mediaType == null) {
                        Intrinsics.f();
                        throw null;
                    }
                    Intrinsics.b(mediaType, "MediaType.parse(mimeType)!!");
                    fileBody = new ProgressRequestBody(mediaType, file, listener);
                } else {
                    MediaType mediaType = MediaType.c(mimeType);
                    if (mediaType == null) {
                        Intrinsics.f();
                        throw null;
                    }
                    fileBody = RequestBody.c(mediaType, file);
                }
                // The part is sent under the form key "files" and carries the file's own name.
                e6.c0.b part = e6.c0.b.b("files", name, fileBody);
                UploadApi uploadApi = uploadRepository.uploadApi;
                if (uploadApi == null) {
                    Intrinsics.h("uploadApi");
                    throw null;
                }
                Intrinsics.b(part, "part");
                // The userId map and the file part are passed to upload, and the resulting Single
                // is combined with HashMapResultMapper.INSTANCE before it is returned.
                result = uploadApi.upload(parts, part).n(HashMapResultMapper.INSTANCE);
                Intrinsics.b(result, "uploadApi.upload(parts, …       .map { it.result }");
            } else {
                result = Single.i(new IllegalStateException("mime type is null"));
                Intrinsics.b(result, "Single.error<HashMap<Str…ion(\"mime type is null\"))");
            }
        } else {
            result = Single.m(new HashMap<>());
            Intrinsics.b(result, "Single.just(HashMap())");
        }
        return result;
    }
}
