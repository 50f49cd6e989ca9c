/*
 * Saves a downloaded ResponseBody as a file and returns it wrapped in a Single. The owning
 * WatermarkManager supplies the Context. The file goes into a venti_effect folder, using the name
 * given to the constructor.
 */
package app.format;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveResponseFunction<T, R> implements io.reactivex.functions.Function {
    public final String fileName;
    public final WatermarkManager owner;

    public SaveResponseFunction(WatermarkManager eventManagerWatermarker, String fileName) {
        this.owner = eventManagerWatermarker;
        this.fileName = fileName;
    }

    /**
     * A null response body or a null owner context ends in a NullPointerException before anything
     * is written.
     */
    public Object apply(Object obj) throws Exception {
        ResponseBody responseBody = (ResponseBody) obj;
        if (responseBody != null) {
            Context context = this.owner.context;
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(null, "context");
                throw null;
            }
            // Builds the effect folder path inside the app's cache directory
            StringBuilder sb = new StringBuilder();
            k3.d.b.a.a.K(context, "context.cacheDir", sb);
            File file = new File(k3.d.b.a.a.s(sb, File.separator, "venti_effect"));
            if (!file.exists()) {
                // mkdir creates only the last folder, so the folder it sits in must already exist.
                file.mkdir();
            }
            File file2 = new File(file, this.fileName);
            // FileOutputStream truncates an existing file of the same name, so a second download
            // replaces the first. bytes() reads the whole body into memory before writing.
            try (FileOutputStream output = new FileOutputStream(file2)) {
                output.write(responseBody.bytes());
            }
            // The result is a Single holding the File, not the File itself.
            return io.reactivex.Single.just(file2);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "responseBody");
            throw null;
        }
    }
}
