/*
 * Abstract Dagger AndroidInjector builder fixed to MyProfileFragment, with no members of its own.
 */
package app.di;

import app.profile.MyProfileFragment;

public abstract class FeatureBuilderS3 extends dagger.android.AndroidInjector.Builder<MyProfileFragment> {
}
