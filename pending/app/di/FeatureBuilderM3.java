package app.di;

import app.entercode.LoginDialogFragment;

/**
 * Abstract injector builder type for LoginDialogFragment; adds no members.
 */
public abstract class FeatureBuilderM3 extends b6.c.a.a_2<LoginDialogFragment> {
}
