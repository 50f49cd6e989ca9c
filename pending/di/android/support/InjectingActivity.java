/*
 * Base activity that, during onCreate, gets an activity injector from the Application and calls it
 * on itself before running the superclass onCreate. The Application must be a b6.c.d. The public
 * fragmentInjector field is exposed to fragments through HasFragmentInjector.
 */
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
 * {@link b6.c.d}.
 */
public abstract class InjectingActivity extends i implements HasFragmentInjector {

  public b6.c.c_2<Fragment> fragmentInjector;

  @Override
  public b6.c.a<Fragment> fragmentInjector() {
    return fragmentInjector;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    k3.k.b.c.f.d.a.k(this, "activity");

    Application application = getApplication();

    // If the Application is not a b6.c.d, this throws a RuntimeException that names the
    // Application class, and there is no fallback path.
    if (!(application instanceof b6.c.d)) {
      throw new RuntimeException(String.format("%s does not implement %s",
          application.getClass().getCanonicalName(),
          b6.c.d.class.getCanonicalName()));
    }

    b6.c.a<Activity> activityInjector =
        ((b6.c.d)application).b();
    k3.k.b.c.f.d.a.l(activityInjector, "%s.activityInjector() returned null", application.getClass());


    // This runs before super.onCreate, so whatever it sets on this activity is in place before the
    // superclass creation logic runs.
    activityInjector.a(this);
    super.onCreate(savedInstanceState);
  }
}
