package app.camera.editor;

// Clears the loading flag once the request has finished, with or without an error.
public final class ErrorFlagResetter<T1, T2> implements c.b.x.b {
    public final EditorFlagsLoader owner;

    public ErrorFlagResetter(EditorFlagsLoader editorFlagsLoader) {
        this.owner = editorFlagsLoader;
    }

    @Override
    public void a(Object obj, Object obj2) {
        this.owner.host.loading.o(Boolean.FALSE);
    }
}
