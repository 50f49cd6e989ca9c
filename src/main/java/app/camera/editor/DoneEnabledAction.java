/*
 * Stop callback for the community chooser. When invoked, it emits TRUE on the textChangeSubject of
 * the editor fragment reached through the stored consumer.
 */
package app.camera.editor;

public final class DoneEnabledAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ContentEditorStateConsumer consumer;

    public DoneEnabledAction(ContentEditorStateConsumer consumer, CommunityChooserState state) {
        super(0);
        this.consumer = consumer;
    }

    @Override
    public kotlin.Unit invoke() {
        this.consumer.fragment.textChangeSubject.onNext(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
