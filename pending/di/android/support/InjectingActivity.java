package di.android.support;

import a6.b.k.i;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * An activity that injects itself when it is created.
 *
 * <p>Use of this class requires that the {@link Application} implements
 * {@link dagger.android.HasAndroidInjector}.
 */
public abstract class InjectingActivity extends i implements HasFragmentInjector {

  public dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector;

  @Override
  public dagger.android.AndroidInjector<Fragment> fragmentInjector() {
    return fragmentInjector;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    k3.k.b.c.f.d.a.k(this, "activity");

    Application application = getApplication();

    // The application must implement dagger.android.HasAndroidInjector; otherwise creation fails here, naming both classes.
    if (!(application instanceof dagger.android.HasAndroidInjector)) {
      throw new RuntimeException(String.format("%s does not implement %s",
          application.getClass().getCanonicalName(),
          dagger.android.HasAndroidInjector.class.getCanonicalName()));
    }

    dagger.android.AndroidInjector<Activity> activityInjector =
        ((dagger.android.HasAndroidInjector)application).b();
    k3.k.b.c.f.d.a.l(activityInjector, "%s.activityInjector() returned null", application.getClass());


    // Injection runs before super.onCreate, so injected fields are already set when the base
    // class's creation steps run.
    activityInjector.a(this);
    super.onCreate(savedInstanceState);
  }
}
