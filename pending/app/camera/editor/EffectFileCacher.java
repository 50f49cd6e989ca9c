/*
 * Callable that builds a target file under the app's cache directory and returns it as the result.
 * call takes the owner's context and the item's name, forms the path cacheDir/venti_effect/name,
 * creates the venti_effect directory when it is absent and removes any file already at the target
 * path. It then passes the context, the item's uri and the target file to s.
 */
package app.camera.editor;

import android.content.Context;

import app.media.VideoItem;

import java.io.File;
import java.util.concurrent.Callable;

// Copies the item into the "venti_effect" cache directory and returns the copied file.
public final class EffectFileCacher<V> implements Callable {
    public final VideoItem file;
    public final PublishViewModel owner;

    public EffectFileCacher(PublishViewModel publishViewModel, VideoItem videoItem) {
        this.owner = publishViewModel;
        this.file = videoItem;
    }

    @Override
    public Object call() {
        Context context = this.owner.c_4;
        d6.r.c.g.b(context, "getApplication()");
        String filename = this.file.name;
        if (filename != null) {
            StringBuilder sb4 = new StringBuilder();
            File cacheDir = context.getCacheDir();
            d6.r.c.g.b(cacheDir, "context.cacheDir");
            sb4.append(cacheDir.getPath());
            String str = File.separator;
            sb4.append(str);
            sb4.append("venti_effect");
            // For an item named clip.mp4 the target is <cacheDir>/venti_effect/clip.mp4. The
            // directory path is built on its own first.
            String sb5 = sb4.toString();
            File file = new File(sb5);
            StringBuilder sb6 = new StringBuilder();
            File cacheDir2 = context.getCacheDir();
            d6.r.c.g.b(cacheDir2, "context.cacheDir");
            sb6.append(cacheDir2.getPath());
            sb6.append(str);
            sb6.append("venti_effect");
            sb6.append(str);
            sb6.append(filename);
            String sb7 = sb6.toString();
            if (!file.exists()) {
                // mkdir creates only this last level; the cache directory itself comes from the
                // context.
                file.mkdir();
            }
            File file2 = new File(sb7);
            if (file2.exists()) {
                // An earlier file with the same name is deleted before s receives the target.
                file2.delete();
            }
            k3.k.b.c.f.d.a.s(this.owner.c_4, this.file.uri, file2);
            return file2;
        }
        // A null name never reaches the file system: g is called with "filename" and a
        // NullPointerException ends the call.
        d6.r.c.g.g("filename");
        throw null;
    }
}
