/*
 * A zero-argument Kotlin function object that reaches the content editor view model through the
 * consumer's fragment. It calls reportEncodingError on each invoke and returns Unit.
 */
package app.camera.editor;

/**
 * The confirm button of the encoding error dialog that UploadErrorConsumer shows. The dialog closes
 * itself on confirm; the view model then uploads the failed post's video and reports it to the
 * monitor API.
 */
public final class UploadErrorConfirmListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final UploadErrorConsumer consumer;

    public UploadErrorConfirmListener(UploadErrorConsumer consumer) {
        // The 0 passed to Lambda is the function's arity.
        super(0);
        this.consumer = consumer;
    }

    @Override
    public kotlin.Unit invoke() {
        this.consumer.fragment.getContentEditorViewModel().reportEncodingError();
        return kotlin.Unit.INSTANCE;
    }
}
