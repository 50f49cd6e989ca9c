package app.di;

import app.community.ui.CommunityEndFragment;

/**
 * Abstract injector builder type for CommunityEndFragment; adds no members.
 */
public abstract class FeatureBuilderX2 extends b6.c.a.a_2<CommunityEndFragment> {
}
