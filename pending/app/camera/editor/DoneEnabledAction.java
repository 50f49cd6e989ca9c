package app.camera.editor;

/**
 * When the community chooser stops, pushes true into the text change subject so the editor state
 * is checked again.
 */
public final class DoneEnabledAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
    public final ContentEditorStateConsumer consumer;

    public DoneEnabledAction(ContentEditorStateConsumer consumer, CommunityChooserState state) {
        super(0);
        this.consumer = consumer;
    }

    @Override
    public Object invoke() {
        this.consumer.fragment.textChangeSubject.e(Boolean.TRUE);
        return d6.m.a;
    }
}
