/*
 * Holds the context, a result stream and a settings API for the watermark flow, and saves a
 * finished video where the gallery can see it. On API 29 and later, saveToGallery inserts a
 * pending MediaStore video row under Movies, copies the file into it and then clears the pending
 * flag. On older versions it copies into a venti folder under Downloads, deletes the source and
 * asks the media scanner to index the copy. It returns true on success and false when a copy
 * fails.
 */
package app.format;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.urlapi.DynamicUrlApi;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class WatermarkManager {
    public final Context context;
    public final CompositeDisposable disposables;

    public DynamicUrlApi settingsStore;
    /** settingsStore under the name the content page's save reads it by. */
    public DynamicUrlApi downloadApi;

    /**
     * Emits true each time WatermarkCompletionAction reports a run finished.
     */
    public final PublishSubject<Boolean> resultSubject;

    public WatermarkManager(Context context2) {
        if (context2 == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        this.context = context2;
        this.disposables = new CompositeDisposable();
        PublishSubject<Boolean> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create()");
        this.resultSubject = create;
    }

    public static final boolean saveToGallery(WatermarkManager watermarkManager, File file, String name) {
        try {
            if (watermarkManager == null) {
                throw null;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                Uri contentUri = MediaStore.Video.Media.getContentUri("external_primary");
                ContentValues contentValues = new ContentValues();
                contentValues.put("relative_path", "Movies");
                contentValues.put("_display_name", name);
                contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                // The row stays pending, hidden from other apps, until the update below clears the
                // flag after the copy.
                contentValues.put("is_pending", true);
                Uri insert = watermarkManager.context.getContentResolver().insert(contentUri, contentValues);
                ContentResolver contentResolver = watermarkManager.context.getContentResolver();
                if (insert != null) {
                    // The helper leaves the output stream open, so it is closed here before publishing.
                    OutputStream openOutputStream = contentResolver.openOutputStream(insert, "w");
                    try {
                        org.apache.commons.io.FileUtils.copyFile(file, openOutputStream);
                        openOutputStream.close();
                        contentValues.put("is_pending", false);
                        watermarkManager.context.getContentResolver().update(insert, contentValues, (String) null, (String[]) null);
                        return true;
                    } catch (IOException e) {
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                File file2 = new File(Environment.getExternalStorageDirectory().getPath() + File.separator
                        + Environment.DIRECTORY_DOWNLOADS + File.separator + "venti" + File.separator + name);
                // An existing file of the same name is replaced.
                if (file2.exists()) {
                    file2.delete();
                }
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    org.apache.commons.io.FileUtils.copyInputStreamToFile(inputStream, file2);
                    // Only this branch deletes the source after copying.
                    file.delete();
                    // The broadcast asks the media scanner to add the new file to the gallery.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file2));
                    watermarkManager.context.sendBroadcast(intent);
                    return true;
                } catch (IOException e2) {
                }
            }
            // Reached when a copy throws IOException.
            return false;
        } catch (Throwable rethrow) {
            // Any other throwable, checked ones included such as a missing source file, is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(rethrow);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
