/*
 * Shows the join-check Lottie view when its animation starts, and marks the join view model as
 * checked when it ends. If the fragment is still attached, this waits 300 ms on the main
 * dispatcher and then also sets checkFinished.
 */
package app.content.page

import android.animation.Animator
import android.view.View
import io.venti.R
import app.common.ui.AnimatorAdapter
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class JoinCheckAnimationListener(private val fragment: JoinFragment) :
    AnimatorAdapter() {

    override fun onAnimationStart(animation: Animator) {
        (fragment.findViewCached<LottieAnimationView>(R.id.fr_content_join_page_check_lottie))?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!fragment.isDetached) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(300L)
                with(fragment.joinViewModel) {
                    setChecked(true)
                    checkFinished.value = true
                }
            }

        } else {
            // A detached fragment only gets setChecked, with no delay and no change to
            // checkFinished.
            fragment.joinViewModel.setChecked(true)
        }
    }
}
