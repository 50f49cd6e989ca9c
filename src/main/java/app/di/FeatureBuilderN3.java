/*
 * Abstract Dagger AndroidInjector builder fixed to EmailLoginFragment, with no members of its own.
 */
package app.di;

import app.entercode.EmailLoginFragment;

public abstract class FeatureBuilderN3 extends dagger.android.AndroidInjector.Builder<EmailLoginFragment> {
}
