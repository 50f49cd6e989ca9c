/*
 * Static forwarder: d passes its arguments unchanged to a.d in k3.d.b.a, which begins a
 * transaction and adds the fragment to the container under the tag, returning it uncommitted.
 */
package com.android.tools.r8;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * R8's outline class under its own name, for the files that call it so; the outlined runs are written
 * once, in k3.d.b.a.a.
 */
public final class GeneratedOutlineSupport {
    private GeneratedOutlineSupport() {
    }

    public static FragmentTransaction d(FragmentManager fragmentManager, int containerViewId, Fragment fragment, String tag, int opcmd) {
        return k3.d.b.a.a.d(fragmentManager, containerViewId, fragment, tag, opcmd);
    }
}
