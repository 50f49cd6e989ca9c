/*
 * A single click listener class serves both buttons of BlockConfirmDialog, selected by which.
 * Value 0 runs the dialog's onDismiss callback, if one is set, and then dismisses. Value 1 only
 * dismisses.
 */
package app.profile;

import android.view.View;

public final class BlockDialogClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    switch (this.which) {
      case 0:
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = ((BlockConfirmDialog)this.dialog).onDismiss;
        if (callback != null)
          callback.invoke();
        ((BlockConfirmDialog)this.dialog).dismiss();
        return;
      case 1:
        ((BlockConfirmDialog)this.dialog).dismiss();
        return;
    } 
    // Any other which value throws a NullPointerException.
    throw null;
  }
  
  public BlockDialogClickListener(int i, Object obj) {
    this.which = i;
    this.dialog = obj;
  }
  
  public final int which;
  
  public final Object dialog;
}
