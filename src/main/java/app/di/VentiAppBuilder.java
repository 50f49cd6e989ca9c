/*
 * Abstract Dagger AndroidInjector builder fixed to VentiApp, with no members of its own.
 */
package app.di;

import io.venti.VentiApp;

public abstract class VentiAppBuilder extends dagger.android.AndroidInjector.Builder<VentiApp> {
}
