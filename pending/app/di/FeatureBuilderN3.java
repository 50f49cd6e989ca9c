package app.di;

import app.entercode.EmailLoginFragment;

/**
 * Abstract injector builder type for EmailLoginFragment; adds no members.
 */
public abstract class FeatureBuilderN3 extends b6.c.a.a_2<EmailLoginFragment> {
}
