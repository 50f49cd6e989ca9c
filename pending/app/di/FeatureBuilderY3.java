package app.di;

import app.reward.RewardFragment;

/**
 * Abstract injector builder type for RewardFragment; adds no members.
 */
public abstract class FeatureBuilderY3 extends b6.c.a.a_2<RewardFragment> {
}
