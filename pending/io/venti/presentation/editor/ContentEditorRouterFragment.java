package io.venti.presentation.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.venti.R;

import z5.a.b.a.a;

public final class ContentEditorRouterFragment extends Fragment {
    // Routes to the source step when creating and to the content step when editing.
    @Override
    public void T(Bundle bundle) {
        boolean creationMode;
        super.T(bundle);
        Bundle bundle2 = this.k_2;
        // The argument key is "creation_mode", not the "key_creation_mode" used by the editor
        // activity.
        if (bundle2 != null) {
            creationMode = bundle2.getBoolean("creation_mode");
        } else {
            creationMode = true;
        }
        // Missing arguments count as creation mode.
        a.z(this).d(creationMode ? R.id.action_editor_router_source : R.id.action_editor_router_content, null);
    }

    @Override
    public void Y() {
        this.I = true;
    }
}
