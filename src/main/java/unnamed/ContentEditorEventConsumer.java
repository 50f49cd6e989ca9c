/*
 * Turns editor events into UI actions on a ContentEditorFragment, with action, fixed at
 * construction, choosing the branch in accept. Action 0 hides the content editor through the view
 * model and then pops the navigation back stack, finishing the activity when there is nothing to
 * pop. Action 1 adds or removes the fragment of pendingImageLoader in the child fragment manager.
 * Action 2 focuses the writer view and asks for the keyboard. The fragment's fields are read
 * afresh on each event.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.ResourceIds;
import app.camera.editor.EditorFragmentType;
import app.paging.TaggedFragmentFactory;

import io.reactivex.functions.Consumer;
import io.venti.presentation.editor.ContentEditorFragment;
import io.venti.presentation.editor.ContentEditorWriter;

/**
 * The content editor's event consumers: 0 leaves the editor when back asked for it (the previous editor
 * step, or the screen when the editor is the first), 1 shows or hides the loading dialog, 2 gives the
 * writer the keyboard back once a dialog over it closed.
 */
public final class ContentEditorEventConsumer implements Consumer<Object> {
    /**
     * Only 0, 1 and 2 are handled; any other value throws on the first event, not at construction.
     */
    public final int action;
    public final ContentEditorFragment fragment;

    public ContentEditorEventConsumer(int action, ContentEditorFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (action) {
            case 0: {
                // Runs before navigation, so the view model is told for both outcomes below.
                fragment.getContentEditorViewModel().hideEditorFragment(EditorFragmentType.CONTENT_EDITOR);
                // popBackStack returns false when nothing is left to pop, and then the whole
                // activity is finished. getActivity is null once the fragment is detached, and
                // then nothing happens.
                if (!NavHostFragment.findNavController(fragment).popBackStack()) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case 1: {
                TaggedFragmentFactory loader = fragment.pendingImageLoader;
                TaggedFragmentFactory.FragmentTransaction transaction = loader.newTransaction(fragment.getChildFragmentManager());
                // value must be a Boolean here: true adds the fragment and false removes it, while
                // any other type throws ClassCastException.
                if ((Boolean) value) {
                    transaction.addFragment();
                } else {
                    transaction.removeFragment();
                }
                break;
            }
            case 2: {
                // findCachedView gives null when there is no writer view, and then the event is
                // ignored.
                ContentEditorWriter writer = (ContentEditorWriter) fragment.findCachedView(ResourceIds.fr_content_editor_writer);
                if (writer != null) {
                    // Focus comes first because showSoftInput acts on the focused view.
                    // SHOW_IMPLICIT is only a request, which the system may decline.
                    writer.requestFocus();
                    ((InputMethodManager) writer.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(writer, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("action " + action);
        }
    }
}
