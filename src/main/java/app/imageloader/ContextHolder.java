/*
 * Holds a Context that outside code sets through the public field; getContext throws an
 * uninitialized-property exception while that field is still null.
 */
package app.imageloader;

import android.content.Context;

public final class ContextHolder {
  public ContextHolder() {
  }

  public final Context getContext() {
    Context context = this.context;
    if (context != null) {
      return context;
    } else {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
      throw null;
    }
  }

  public Context context;
}
