/*
 * Passes the Application to AccountViewModel's constructor and declares nothing else; every field
 * and method the editor uses comes from the parent.
 */
package app.profile;

import android.app.Application;

/**
 * The name under which the profile editor screens and their handlers take their view model: the same view
 * model as AccountViewModel, which holds all its members. The two editor activities and their fragments ask
 * for this class, so they share one instance per activity.
 */
public final class UserProfileEditorViewModel extends AccountViewModel {
  public UserProfileEditorViewModel(Application application) {
    super(application);
  }
}
