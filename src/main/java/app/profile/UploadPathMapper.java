/*
 * Picks this file's upload path out of an upload result map keyed by file name, falling back to an
 * empty string.
 */
package app.profile;

import io.venti.data.upload.UploadFileResult;
import java.io.File;
import java.util.HashMap;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class UploadPathMapper<T, R> implements Function<T, R> {
    public final File file;

    public UploadPathMapper(File file) {
        this.file = file;
    }

    @Override
    public Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        if (hashMap == null) {
            Intrinsics.checkParameterIsNotNull(null, "result");
            throw null;
        }
        // The key is the file's name alone, so /tmp/a.jpg is looked up as "a.jpg"; two files with
        // the same name share one entry.
        UploadFileResult uploadFileResult = (UploadFileResult) hashMap.get(this.file.getName());
        if (uploadFileResult != null) {
            String uploadPath = uploadFileResult.getUploadPath();
            if (uploadPath != null) {
                return uploadPath;
            }
        }
        // Reached when the entry or its path is missing; a null map throws before this.
        return "";
    }
}
