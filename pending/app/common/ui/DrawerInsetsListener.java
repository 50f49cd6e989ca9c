/*
 * Casts the view to a CustomDrawerLayout, stores the insets and whether a top system inset exists
 * on it, relayouts it, and consumes the insets so they go no further.
 */
package app.common.ui;

import android.view.View;
import android.view.WindowInsets;

import io.venti.presentation.common.CustomDrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

    public DrawerInsetsListener(CustomDrawerLayout drawer) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        final CustomDrawerLayout drawer = (CustomDrawerLayout) v;
        final boolean drawStatusBar = insets.getSystemWindowInsetTop() > 0;
        drawer.C = insets;
        drawer.D = drawStatusBar;
        // Drawing is skipped only when there is no top inset and no background.
        drawer.setWillNotDraw(!drawStatusBar && drawer.getBackground() == null);
        drawer.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
