/*
 * Abstract Dagger AndroidInjector builder fixed to CommunityAboutFragment, with no members of its
 * own.
 */
package app.di;

import app.community.ui.CommunityAboutFragment;

public abstract class FeatureBuilderU2 extends dagger.android.AndroidInjector.Builder<CommunityAboutFragment> {
}
