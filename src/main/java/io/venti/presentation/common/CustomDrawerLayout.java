/*
 * DrawerLayout subclass that adds a no-argument closeDrawer and an abstract listener base. The
 * three constructors forward unchanged, so XML inflation, through the two-argument form, and style
 * attributes behave as in DrawerLayout.
 */
package io.venti.presentation.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The app's drawer layout (missing from the first commit): a DrawerLayout whose callers use only
 * DrawerLayout's own members and its SimpleDrawerListener.
 */
public class CustomDrawerLayout extends DrawerLayout {
    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A listener of the drawer's moves; subclasses override only the callbacks they need. */
    public abstract static class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    }

    /** Closes the drawer, which sits at the end edge in the app's layouts. */
    public void closeDrawer() {
        // END resolves to the right or the left by layout direction; DrawerLayout throws
        // IllegalArgumentException when no drawer has that gravity.
        closeDrawer(androidx.core.view.GravityCompat.END);
    }
}
