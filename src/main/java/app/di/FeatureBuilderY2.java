/*
 * Abstract Dagger AndroidInjector builder fixed to CommunityFragment, with no members of its own.
 */
package app.di;

import app.community.ui.CommunityFragment;

public abstract class FeatureBuilderY2 extends dagger.android.AndroidInjector.Builder<CommunityFragment> {
}
