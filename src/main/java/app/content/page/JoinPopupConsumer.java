/*
 * Opens the join dialog for the current content's community and keeps it in the fragment's
 * pageState. Confirming the dialog pushes a JOIN request into the view model's voteRequests
 * stream, and the element received is never read.
 */
package app.content.page;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.common.ui.JoinDialogFragment;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import io.reactivex.functions.Consumer;
import io.venti.data.content.ContentMeta;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A logged-in user who has not joined the content's community asked for something members do (the login gate hands
 * such actions on through the view model's userActions): the page shows the join popup (kept in pageState, which
 * ContentActionConsumer(10) closes once the join is done); its join button sends a JOIN request.
 */
public final class JoinPopupConsumer<T> implements Consumer<T> {
    public final ContentPageFragment fragment;

    public JoinPopupConsumer(ContentPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T t) {
        ContentMeta meta = fragment.getContentViewModel().contentMeta.getValue();
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        // Nothing happens before the content meta is loaded, and a dialog already under the
        // joinDialog tag stops a second one when events repeat.
        if (meta == null || fragmentManager.findFragmentByTag("joinDialog") != null) {
            return;
        }
        JoinDialogFragment dialog = new JoinDialogFragment();
        Bundle args = new Bundle();
        args.putString("key_community_name", meta.getCommunityName());
        dialog.setArguments(args);
        dialog.setOnJoinCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The view model is looked up when the button is pressed, not when the dialog is
                // made, and the JOIN request carries null as its second argument.
                fragment.getContentViewModel().voteRequests.onNext(new RequestLoginEvent(UserAction.JOIN, null));
                return Unit.INSTANCE;
            }
        });
        fragment.pageState = dialog;
        // The tag must match the one checked above for the duplicate guard to work.
        dialog.show(fragment.getChildFragmentManager(), "joinDialog");
    }
}
