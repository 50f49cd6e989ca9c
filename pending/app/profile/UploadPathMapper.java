package app.profile;

import io.venti.data.upload.UploadFileResult;
import java.io.File;
import java.util.HashMap;

/**
 * Maps an upload result map to this file's upload path, keyed by the file name.
 */
public final class UploadPathMapper<T, R> implements c.b.x.i<T, R> {
    public final File file;

    public UploadPathMapper(File file) {
        this.file = file;
    }

    @Override
    public Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        if (hashMap == null) {
            d6.r.c.g.g("result");
            throw null;
        }
        UploadFileResult uploadFileResult = (UploadFileResult) hashMap.get(this.file.getName());
        if (uploadFileResult != null) {
            String uploadPath = uploadFileResult.getUploadPath();
            if (uploadPath != null) {
                return uploadPath;
            }
        }
        // Returns an empty string when the file has no entry or no path, so the stream continues
        // instead of failing.
        return "";
    }
}
