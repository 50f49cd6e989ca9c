/*
 * Shows and dismisses a dialog fragment that is found or created under a fixed tag. A factory
 * holds the tag and a Provider of new dialogs, and newTransaction pairs them with a
 * FragmentManager. The resulting FragmentTransaction posts each show or remove as a Runnable
 * through MainThread.post, so the work happens when that Runnable runs, not during the call. A
 * show reuses any fragment already under the tag before asking the Provider for a new one, which
 * keeps repeated shows from stacking duplicate dialogs.
 */
package app.paging;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.format.MainThread;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class TaggedFragmentFactory {
    public final String tag;
    public final Provider<DialogFragment> creator;

    public TaggedFragmentFactory(String tag, Provider<DialogFragment> creator) {
        this.tag = tag;
        this.creator = creator;
    }

    /**
     * Each call makes a new transaction object, and the manager is only held, not checked, until a
     * posted Runnable runs.
     */
    public final FragmentTransaction newTransaction(FragmentManager fragmentManager) {
        return new FragmentTransaction(fragmentManager, tag, creator);
    }

    public static final class FragmentTransaction {
        public final FragmentManager fragmentManager;
        public final String tag;
        public final Provider<DialogFragment> creator;

        public FragmentTransaction(FragmentManager mFragmentManager, String mTag, Provider<DialogFragment> mCreator) {
            // A null tag or creator fails here, at construction, rather than later inside the
            // posted Runnable.
            if (mTag == null) {
                Intrinsics.throwJavaNpe("mTag");
                throw null;
            }
            if (mCreator == null) {
                Intrinsics.throwJavaNpe("mCreator");
                throw null;
            }
            fragmentManager = mFragmentManager;
            tag = mTag;
            creator = mCreator;
        }

        public final void addFragment() {
            MainThread.post(new Runnable() {
                @Override
                public final void run() {
                    DialogFragment fragment = null;
                    FragmentManager fragmentManager = FragmentTransaction.this.fragmentManager;
                    String tag = FragmentTransaction.this.tag;
                    Provider<DialogFragment> creator = FragmentTransaction.this.creator;
                    if (tag == null) {
                        Intrinsics.throwJavaNpe("tag");
                        throw null;
                    }
                    if (creator == null) {
                        Intrinsics.throwJavaNpe("creator");
                        throw null;
                    }
                    // A null or destroyed manager skips lookup and creation, leaving the
                    // fragment null so nothing is shown.
                    if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                        fragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
                        // Provider.get is called only when no fragment is registered under the
                        // tag.
                        if (fragment == null) fragment = creator.get();
                    }
                    FragmentManager fragmentManager2 = FragmentTransaction.this.fragmentManager;
                    // Shows only when the manager is live, its state is not yet saved and the
                    // fragment is not already added. In AndroidX, committing after state is saved
                    // raises an IllegalStateException.
                    if (!(fragmentManager2.isDestroyed() || fragmentManager2.isStateSaved() || fragment == null || fragment.isAdded())) {
                        fragment.show(FragmentTransaction.this.fragmentManager, FragmentTransaction.this.tag);
                        FragmentManager fragmentManager3 = FragmentTransaction.this.fragmentManager;
                        // Runs the commit immediately, so a later lookup by tag, such as the next
                        // show or remove, already finds the fragment and does not add a second
                        // one.
                        fragmentManager3.executePendingTransactions();
                    }
                }
            });
        }

        /** The dialog toggles' name for {@link #addFragment}. */
        public final void show() {
            addFragment();
        }

        /**
         * Removes only a fragment that already exists under the tag and is added;
         * otherwise it does nothing.
         */
        public final void removeFragment() {
            MainThread.post(new Runnable() {
                @Override
                public final void run() {
                    DialogFragment fragment = null;
                    FragmentManager fragmentManager = FragmentTransaction.this.fragmentManager;
                    String tag = FragmentTransaction.this.tag;
                    if (tag == null) {
                        Intrinsics.throwJavaNpe("tag");
                        throw null;
                    }
                    if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                        // This is a lookup only, and removal never asks the Provider for a
                        // fragment.
                        fragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
                    }
                    if (!(FragmentTransaction.this.fragmentManager.isDestroyed() || fragment == null || !fragment.isAdded())) {
                        fragment.dismiss();
                        FragmentManager fragmentManager2 = FragmentTransaction.this.fragmentManager;
                        // Makes the dismissal take effect at once, so a following show finds no
                        // added fragment under the tag and can add it again.
                        fragmentManager2.executePendingTransactions();
                    }
                }
            });
        }

        /** ProgressDialogToggle's name for {@link #removeFragment}. */
        public final void dismiss() {
            removeFragment();
        }

        /** DialogVisibilityConsumer's and LoadingStateConsumer2's name for {@link #removeFragment}. */
        public final void hide() {
            removeFragment();
        }
    }
}
