package di.android.support;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A base {@link Fragment} that performs injection when the fragment is attached.
 */
public abstract class InjectingFragment extends Fragment
    implements HasFragmentInjector {

  public b6.c.c_2<Fragment> fragmentInjector;

  @Override
  public void Q(Context context) {
    // This call on the fragment comes before super.Q, ahead of the base class's attach logic.
    k3.k.b.c.f.d.a.N(this);
    super.Q(context);
  }

  @Override
  public b6.c.a<Fragment> fragmentInjector() {
    return fragmentInjector;
  }
}
