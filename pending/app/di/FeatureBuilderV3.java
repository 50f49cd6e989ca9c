package app.di;

import app.nps.NpsDialogFragment;

/**
 * Abstract injector builder type for NpsDialogFragment; adds no members.
 */
public abstract class FeatureBuilderV3 extends b6.c.a.a_2<NpsDialogFragment> {
}
