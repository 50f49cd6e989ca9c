/*
 * Abstract Dagger AndroidInjector builder fixed to CommunityEndFragment, with no members of its
 * own.
 */
package app.di;

import app.community.ui.CommunityEndFragment;

public abstract class FeatureBuilderX2 extends dagger.android.AndroidInjector.Builder<CommunityEndFragment> {
}
