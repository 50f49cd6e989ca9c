package unnamed;

import app.account.UserRepository;

import java.util.concurrent.Callable;

/**
 * Callable owned by a UserRepository; both kinds clear the session, then return the stored
 * throwable instead of throwing it.
 */
public final class ThrowableCallable<V> implements Callable {
  // picks which of the merged callback bodies runs
  public final int kind;
  public final Object owner;
  public final Object $throwable;

  public ThrowableCallable(int i, Object obj, Object throwable) {
    this.kind = i;
    this.owner = obj;
    this.$throwable = throwable;
  }

  // clears the user session and hands back the given throwable
  @Override
  public final Object call() {
    int i = this.kind;
    if (i == 0) {
      ((UserRepository) this.owner).getUserSessionManager().clear();
      return (Throwable) this.$throwable;
    } else if (i == 1) {
      ((UserRepository) this.owner).getUserSessionManager().clear();
      return (Throwable) this.$throwable;
    } else {
      // Any kind but 0 or 1 throws a NullPointerException.
      throw null;
    }
  }
}
