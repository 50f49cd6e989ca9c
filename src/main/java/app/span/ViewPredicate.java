/*
 * Single-method test on a View that says whether it matches.
 */
package app.span;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View view);
}
