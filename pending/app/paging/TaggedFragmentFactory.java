package app.paging;

import a6.n.d.c_2;
import a6.n.d.r;

import app.format.MainThread;

import kotlin.jvm.internal.Intrinsics;

import k3.e.a.a.a;

/**
 * Pairs a fragment tag with a creator so each transaction finds or builds the same tagged
 * fragment.
 */
public final class TaggedFragmentFactory {
    public final String tag;
    public final a<c_2> creator;

    public TaggedFragmentFactory(String tag, a<c_2> creator) {
        this.tag = tag;
        this.creator = creator;
    }

    /**
     * Each call returns a fresh transaction bound to the given manager; the factory keeps no
     * manager itself.
     */
    public final FragmentTransaction newTransaction(r fragmentManager) {
        return new FragmentTransaction(fragmentManager, tag, creator);
    }

    /**
     * Adds or removes one tagged fragment on the main thread, guarded against a manager that is
     * not usable.
     */
    public static final class FragmentTransaction {
        public final r fragmentManager;
        public final String tag;
        public final a<c_2> creator;

        public FragmentTransaction(r mFragmentManager, String mTag, a<c_2> mCreator) {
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

        /**
         * Reuses a fragment already registered under the tag, so repeated calls do not stack
         * duplicates; the creator runs only when none is found.
         */
        public final void addFragment() {
            MainThread.post(new Runnable() {
                @Override
                public final void run() {
                    c_2 fragment = null;
                    r fragmentManager = FragmentTransaction.this.fragmentManager;
                    String tag = FragmentTransaction.this.tag;
                    a<c_2> creator = FragmentTransaction.this.creator;
                    if (tag == null) {
                        Intrinsics.throwJavaNpe("tag");
                        throw null;
                    }
                    if (creator == null) {
                        Intrinsics.throwJavaNpe("creator");
                        throw null;
                    }
                    // A null manager or one with w set skips lookup and creation, leaving the
                    // fragment null so nothing is shown.
                    if (fragmentManager != null && !fragmentManager.w) {
                        fragment = (c_2) fragmentManager.I(tag);
                        if (fragment == null) fragment = creator.get();
                    }
                    r fragmentManager2 = FragmentTransaction.this.fragmentManager;
                    // This dereferences the manager directly, so a null manager reaching here
                    // throws even though the lookup above tolerated it.
                    if (!(fragmentManager2.w || fragmentManager2.R() || fragment == null || fragment.I())) {
                        fragment.R0(FragmentTransaction.this.fragmentManager, FragmentTransaction.this.tag);
                        r fragmentManager3 = FragmentTransaction.this.fragmentManager;
                        // Runs pending transactions at once so a later lookup by tag sees the
                        // change immediately.
                        fragmentManager3.C(true);
                        fragmentManager3.K();
                    }
                }
            });
        }

        /**
         * Removes only a fragment that already exists under the tag and for which I() is true;
         * otherwise it does nothing.
         */
        public final void removeFragment() {
            MainThread.post(new Runnable() {
                @Override
                public final void run() {
                    c_2 fragment = null;
                    r fragmentManager = FragmentTransaction.this.fragmentManager;
                    String tag = FragmentTransaction.this.tag;
                    if (tag == null) {
                        Intrinsics.throwJavaNpe("tag");
                        throw null;
                    }
                    if (fragmentManager != null && !fragmentManager.w) {
                        fragment = (c_2) fragmentManager.I(tag);
                    }
                    if (!(FragmentTransaction.this.fragmentManager.w || fragment == null || !fragment.I())) {
                        fragment.M0();
                        r fragmentManager2 = FragmentTransaction.this.fragmentManager;
                        fragmentManager2.C(true);
                        fragmentManager2.K();
                    }
                }
            });
        }
    }
}
