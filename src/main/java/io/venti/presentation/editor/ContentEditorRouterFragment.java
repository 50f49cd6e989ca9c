/*
 * A fragment that only forwards navigation. On creation it reads a creation-mode flag from its
 * arguments and navigates along one of two editor actions.
 */
package io.venti.presentation.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.venti.R;

import z5.a.b.a.a;

public final class ContentEditorRouterFragment extends Fragment {
    // Routes to the source step when creating and to the content step when editing.
    @Override
    public void onCreate(Bundle bundle) {
        boolean creationMode;
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // The key read here is "creation_mode". When there are no arguments, creation mode
            // defaults to true, so that case routes to the source step.
            creationMode = bundle2.getBoolean("creation_mode");
        } else {
            creationMode = true;
        }
        // Navigation starts in onCreate, before any view exists, with no extra arguments.
        a.z(this).navigate(creationMode ? R.id.action_editor_router_source : R.id.action_editor_router_content, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
