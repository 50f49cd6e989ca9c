/*
 * Mutable base for media entries whose fields are set through lambda-taking setters. Each setter
 * invokes its Function0 once, right away, and stores the result.
 */
package app.media;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public abstract class MediaItemBase {
    public long date;
    public long duration;
    /**
     * The text fields start empty, and uri stays null until setUri is called.
     */
    public String mimeType = "";
    public String name = "";
    public String path = "";
    public int size;
    public Uri uri;

    public final void setDate(Function0<Long> aVar) {
        // A null from a numeric supplier throws a NullPointerException when it is unboxed here.
        this.date = ((Number) aVar.invoke()).longValue();
    }

    public final void setDuration(Function0<Long> aVar) {
        this.duration = ((Number) aVar.invoke()).longValue();
    }

    public final void setMimeType(Function0<String> aVar) {
        this.mimeType = (String) aVar.invoke();
    }

    public final void setName(Function0<String> aVar) {
        this.name = (String) aVar.invoke();
    }

    public final void setPath(Function0<String> aVar) {
        this.path = (String) aVar.invoke();
    }

    public final void setSize(Function0<Integer> aVar) {
        this.size = ((Number) aVar.invoke()).intValue();
    }

    public final void setUri(Function0<? extends Uri> aVar) {
        this.uri = (Uri) aVar.invoke();
    }
}
