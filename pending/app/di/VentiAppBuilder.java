package app.di;

import io.venti.VentiApp;

/**
 * Abstract injector builder type for VentiApp; adds no members.
 */
public abstract class VentiAppBuilder extends b6.c.a.a_2<VentiApp> {
}
