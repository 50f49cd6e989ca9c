/*
 * Abstract Dagger AndroidInjector builder fixed to LoginDialogFragment, with no members of its
 * own.
 */
package app.di;

import app.entercode.LoginDialogFragment;

public abstract class FeatureBuilderM3 extends dagger.android.AndroidInjector.Builder<LoginDialogFragment> {
}
