package app.camera.editor;

import io.venti.presentation.editor.MediaSourceBookFragment;

public final class MediaSourceFilter<T> implements c.b.x.k {
    public static final MediaSourceFilter instance = new MediaSourceFilter<>();

    @Override
    public boolean a(Object o) {
        // A null pair fails fast here rather than inside the cast comparison.
        d6.f pair = (d6.f) o;
        if (pair == null) {
            d6.r.c.g.g("it");
            throw null;
        }
        // Lets through only pairs whose first element is a real source; NONE is the reset value
        // posted after each navigation.
        return (MediaSourceBookFragment.SourceType) pair.f != MediaSourceBookFragment.SourceType.NONE;
    }
}
