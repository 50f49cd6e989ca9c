/*
 * Adapts a no-argument function into a view click listener; the clicked view is ignored and the
 * function runs on every click.
 */
package app.community.list;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CommunityClickListener implements View.OnClickListener {
    public final Function0 action;

    public CommunityClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
