package app.profile;

import io.reactivex.functions.Consumer;

/**
 * Runs after a bio change succeeds (missing from the first commit; written from its one caller,
 * ProfileEditSaveConsumer): publishes the new bio through newEmail, the field the text editor activity reads
 * for the bio, and raises the saving flag, as the first commit's UserNameConsumer does.
 */
public final class BioUpdateConsumer implements Consumer<Object> {
    public final UserProfileEditorViewModel viewModel;
    public final String bio;

    public BioUpdateConsumer(UserProfileEditorViewModel viewModel, String bio) {
        this.viewModel = viewModel;
        this.bio = bio;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.newEmail.dispatchValue(this.bio);
        this.viewModel.saving.dispatchValue(Boolean.TRUE);
    }
}
