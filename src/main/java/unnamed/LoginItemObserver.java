/*
 * RxJava consumer that shows a login dialog for each LoginItem it receives, inside the child
 * fragment manager of a content page fragment under the tag loginFragment. Actions 0 and 2 add a
 * new dialog only when no fragment holds that tag. Action 1 first hands the item to an existing
 * login dialog; if the tagged fragment is absent or of another type, it removes any such fragment
 * and then adds a new dialog. Other actions throw a NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.content.page.ContentPageFragment;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;

import io.reactivex.functions.Consumer;

public final class LoginItemObserver<T> implements Consumer {
  public final int action;
  public final Object fragment;

  public LoginItemObserver(int action, Object fragment) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object object) {
    int absent;
    int currentAction = this.action;
    // Action 0 is handled in the final else branch; actions 1 and 2 are tested inside this one.
    if (currentAction != 0) {
      if (currentAction == 1) {
        LoginItem loginItem = (LoginItem) object;
        Fragment fragment =
            ((ContentPageFragment) this.fragment)
                .getChildFragmentManager()
                .findFragmentByTag("loginFragment");
        // An existing dialog is reused: the item is submitted to it and no transaction is made.
        if (fragment instanceof LoginDialogFragment) {
          ((LoginDialogFragment) fragment).submitLoginItem(loginItem);
        } else {
          // Drop a login fragment of another type before showing a new dialog.
          FragmentManager fragmentManager =
              ((ContentPageFragment) this.fragment).getChildFragmentManager();
          Fragment existing = fragmentManager.findFragmentByTag("loginFragment");
          if (existing != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(existing);
            transaction.commit();
          }
          FragmentManager fragmentManager2 =
              ((ContentPageFragment) this.fragment).getChildFragmentManager();
          LoginDialogFragment loginDialogFragment = LoginDialogFragment.newInstance(loginItem);
          // The new dialog is built before this check but added only when no fragment holds the
          // tag, so a second login fragment is not stacked under the same tag.
          if (fragmentManager2.findFragmentByTag("loginFragment") == null) {
            FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
            transaction2.add(loginDialogFragment, "loginFragment");
            transaction2.commit();
          }
        }
      } else if (currentAction == 2) {
        LoginItem loginItem = (LoginItem) object;
        FragmentManager fragmentManager =
            ((ContentPageFragment) this.fragment).getChildFragmentManager();
        LoginDialogFragment loginDialogFragment = LoginDialogFragment.newInstance(loginItem);
        if (fragmentManager.findFragmentByTag("loginFragment") == null) {
          FragmentTransaction transaction = fragmentManager.beginTransaction();
          transaction.add(loginDialogFragment, "loginFragment");
          transaction.commit();
        }
      } else {
        throw null;
      }
    } else {
      LoginItem loginItem = (LoginItem) object;
      FragmentManager fragmentManager =
          ((ContentPageFragment) this.fragment).getChildFragmentManager();
      LoginDialogFragment loginDialogFragment = LoginDialogFragment.newInstance(loginItem);
      // The absent flag is 1 when the tag is free and 0 when it is taken; only 1 leads to the add,
      // the same rule the other two branches apply directly.
      if (fragmentManager.findFragmentByTag("loginFragment") == null) {
        absent = 1;
      } else {
        absent = 0;
      }
      if (absent != 0) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(loginDialogFragment, "loginFragment");
        transaction.commit();
      }
    }
  }
}
