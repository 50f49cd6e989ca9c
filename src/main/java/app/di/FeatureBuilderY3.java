/*
 * Abstract Dagger AndroidInjector builder fixed to RewardFragment, with no members of its own.
 */
package app.di;

import app.reward.RewardFragment;

public abstract class FeatureBuilderY3 extends dagger.android.AndroidInjector.Builder<RewardFragment> {
}
