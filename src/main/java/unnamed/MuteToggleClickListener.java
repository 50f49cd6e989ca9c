/*
 * Click listener on an effect editor fragment: action 1 asks the editor view model to show the
 * editor for the fragment's page type, and action 0 flips the boolean held in the view model's
 * readyLiveData.
 */
package unnamed;

import android.view.View;

import app.camera.editor.PublishViewModel;

import io.venti.presentation.editor.EffectEditorFragment;

public final class MuteToggleClickListener implements View.OnClickListener {
  public final int action;
  public final Object fragment;

  public MuteToggleClickListener(int action, Object fragment) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 1: {
        ((EffectEditorFragment) this.fragment).getContentEditorViewModel().showEditorFragment(((EffectEditorFragment) this.fragment).pageType);
        break;
      }
      case 0: {
        PublishViewModel publishViewModel = ((EffectEditorFragment) this.fragment).getContentEditorViewModel();
        Boolean muteMode = publishViewModel.readyLiveData.getValue();
        // An unset value is read as false, so the first tap on an empty readyLiveData dispatches
        // true; later taps alternate from whatever value it holds.
        if (muteMode == null) {
          muteMode = Boolean.FALSE;
        }
        boolean muted = muteMode;
        publishViewModel.readyLiveData.dispatchValue(!muted);
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
