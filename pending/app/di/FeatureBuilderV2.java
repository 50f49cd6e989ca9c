/*
 * Abstract subclass of b6.c.a.a_2 typed to CommunityDrawerFragment, adding no members.
 */
package app.di;

import app.community.ui.CommunityDrawerFragment;

public abstract class FeatureBuilderV2 extends b6.c.a.a_2<CommunityDrawerFragment> {
}
