package di.android.support;

import androidx.fragment.app.Fragment;

/**
 * Classes implementing this interface provide a {@link dagger.android.AndroidInjector} for
 * {@link Fragment} instances.
 */
public interface HasFragmentInjector {

  /** Returns an injector for {@link Fragment}s. */
  dagger.android.AndroidInjector<Fragment> fragmentInjector();
}
