/*
 * On click, plays the slide_share_down animation on the share dialog's option layout, waits 300
 * ms, then dismisses the dialog. The dismiss is skipped if the dialog is no longer added or has
 * already saved its state.
 */
package app.common.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.ResourceIds
import io.venti.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareCloseClickListener(private val shareDialog: ShareDialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        CoroutineScope(Dispatchers.Main).launch {
            val anim  = AnimationUtils.loadAnimation(shareDialog.requireContext(), R.anim.slide_share_down)
            shareDialog.requireView().findViewById<ConstraintLayout>(ResourceIds.fr_share_option_layout).startAnimation(anim)
            // The wait gives the slide-down animation time to run before the dialog disappears.
            delay(300)
            // dismiss() after state is saved would throw IllegalStateException.
            if (!shareDialog.isAdded || shareDialog.isStateSaved) return@launch
            shareDialog.dismiss()
        }
    }
}
