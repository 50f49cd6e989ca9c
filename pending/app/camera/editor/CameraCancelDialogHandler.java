/*
 * Each call to f builds a dialog with two items. The restart item is bound to CameraCancelAction
 * code 0 and the quit item to code 1, and both actions get this handler so they can reach the
 * fragment. The dialog is shown under the tag camera_cancel_dialog on the fragment's manager. The
 * event value passed to f is never read.
 */
package app.camera.editor;

import app.common.ui.CommonDialogFragment;
import app.common.ui.CommonDialogItem;

import io.venti.R;

import java.util.ArrayList;

public final class CameraCancelDialogHandler<T> implements c.b.x.f<Object> {
    public final CameraFragment fragment;

    public CameraCancelDialogHandler(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void f(Object obj) {
        ArrayList items = new ArrayList();
        String restartText = this.fragment.F(R.string.shooting_restart);
        d6.r.c.g.b(restartText, "getString(R.string.shooting_restart)");
        items.add(new CommonDialogItem(restartText, false, new CameraCancelAction(0, this)));
        String quitText = this.fragment.F(R.string.shooting_quit);
        d6.r.c.g.b(quitText, "getString(R.string.shooting_quit)");
        items.add(new CommonDialogItem(quitText, false, new CameraCancelAction(1, this)));
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.addItems(items);
        a6.n.d.r fragmentManager = this.fragment.t();
        d6.r.c.g.b(fragmentManager, "childFragmentManager");
        String tag = "camera_cancel_dialog";
        // A transaction is only created, given the dialog and run with f() when fragmentManager.I
        // returns null for the tag. Otherwise the built items are simply dropped.
        if (fragmentManager.I(tag) == null) {
            a6.n.d.a0 fragmentTransaction = new a6.n.d.a(fragmentManager);
            fragmentTransaction.g(0, commonDialogFragment, tag, 1);
            d6.r.c.g.b(fragmentTransaction, "fragmentManager\n        …      .add(fragment, tag)");
            fragmentTransaction.f();
        }
    }
}
