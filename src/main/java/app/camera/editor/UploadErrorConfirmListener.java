package app.camera.editor;

/**
 * The confirm button of the encoding error dialog that UploadErrorConsumer shows. The dialog closes
 * itself on confirm; the first commit holds no further step for this button.
 */
public final class UploadErrorConfirmListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final UploadErrorConsumer consumer;

    public UploadErrorConfirmListener(UploadErrorConsumer consumer) {
        super(0);
        this.consumer = consumer;
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
