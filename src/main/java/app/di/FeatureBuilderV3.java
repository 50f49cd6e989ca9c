/*
 * Abstract Dagger AndroidInjector builder fixed to NpsDialogFragment, with no members of its own.
 */
package app.di;

import app.nps.NpsDialogFragment;

public abstract class FeatureBuilderV3 extends dagger.android.AndroidInjector.Builder<NpsDialogFragment> {
}
