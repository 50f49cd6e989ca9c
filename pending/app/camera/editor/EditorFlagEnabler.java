package app.camera.editor;

// Marks the flags as loading once the request is subscribed.
public final class EditorFlagEnabler<T> implements c.b.x.f {
    public final EditorFlagsLoader owner;

    public EditorFlagEnabler(EditorFlagsLoader editorFlagsLoader) {
        this.owner = editorFlagsLoader;
    }

    @Override
    public void f(Object obj) {
        this.owner.host.loading.o(Boolean.TRUE);
    }
}
