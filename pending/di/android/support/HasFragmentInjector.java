package di.android.support;

import androidx.fragment.app.Fragment;

/**
 * Classes implementing this interface provide a {@link b6.c.a} for
 * {@link Fragment} instances.
 */
public interface HasFragmentInjector {

  /** Returns an injector for {@link Fragment}s. */
  b6.c.a<Fragment> fragmentInjector();
}
