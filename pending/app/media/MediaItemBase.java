package app.media;

import android.net.Uri;

import d6.r.b.a;

/**
 * Mutable builder-style media record; each setter evaluates its supplier immediately and stores
 * the result.
 */
public abstract class MediaItemBase {
    public long date;
    public long duration;
    /**
     * Strings start empty, not null; uri stays null until setUri is called.
     */
    public String mimeType = "";
    public String name = "";
    public String path = "";
    public int size;
    public Uri uri;

    public final void setDate(a<Long> aVar) {
        this.date = ((Number) aVar.invoke()).longValue();
    }

    public final void setDuration(a<Long> aVar) {
        this.duration = ((Number) aVar.invoke()).longValue();
    }

    public final void setMimeType(a<String> aVar) {
        this.mimeType = (String) aVar.invoke();
    }

    public final void setName(a<String> aVar) {
        this.name = (String) aVar.invoke();
    }

    public final void setPath(a<String> aVar) {
        this.path = (String) aVar.invoke();
    }

    public final void setSize(a<Integer> aVar) {
        this.size = ((Number) aVar.invoke()).intValue();
    }

    public final void setUri(a<? extends Uri> aVar) {
        this.uri = (Uri) aVar.invoke();
    }
}
