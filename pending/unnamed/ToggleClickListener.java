/*
 * Routes a view click to one of several actions on a k3.a.a.a.a.a object held in target, chosen by
 * the id given at construction; the clicked view itself is not used, and any other id throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    // selects which click action onClick runs
    public final int $id;
    public final Object target;

    public ToggleClickListener(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 3: {
                ((k3.a.a.a.a.a)this.target).s.onClick(((k3.a.a.a.a.a)this.target).k);
                return;
            }
            case 2: {
                ((k3.a.a.a.a.a)this.target).r.onClick(((k3.a.a.a.a.a)this.target).n);
                return;
            }
            case 1: {
                // The u flag picks between x.a() and x.d(), so one listener serves both states of
                // that flag.
                if (((k3.a.a.a.a.a)this.target).u) {
                    ((k3.a.a.a.a.a)this.target).x.a();
                    return;
                }
                ((k3.a.a.a.a.a)this.target).x.d();
                return;
            }
            case 0: 
        }
        k3.a.a.a.a.d.a fader = ((k3.a.a.a.a.a)this.target).t;
        // The value passed to b is 0.0f while fader.h is true and 1.0f while it is false.
        fader.b(fader.h ? 0.0f : 1.0f);
    }
}
