package app.di;

import app.home.MyContentsFragment;

/**
 * Abstract injector builder type for MyContentsFragment; adds no members.
 */
public abstract class FeatureBuilderR3 extends b6.c.a.a_2<MyContentsFragment> {
}
