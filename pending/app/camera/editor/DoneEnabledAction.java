package app.camera.editor;

/**
 * When the community chooser stops, pushes true into the text change subject so the editor state
 * is checked again.
 */
public final class DoneEnabledAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ContentEditorStateConsumer consumer;

    public DoneEnabledAction(ContentEditorStateConsumer consumer, CommunityChooserState state) {
        super(0);
        this.consumer = consumer;
    }

    @Override
    public Object invoke() {
        this.consumer.fragment.textChangeSubject.e(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
