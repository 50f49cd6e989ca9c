package app.common.ui

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup

@SuppressLint("Registered")
open class BaseActivity : dagger.android.support.DaggerAppCompatActivity() {
    override fun onBackPressed() {
        // Don't handle back if an sub-fragment has it's own back handler.
        val currentFragment = supportFragmentManager.primaryNavigationFragment
        // Back is passed on unless the primary navigation fragment is a BaseFragment that reports
        // its own nested back handler.
        if (!(currentFragment is BaseFragment && currentFragment.hasNestedBackHandler())) {
            super.onBackPressed()
        }
    }

    // set intent
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later getIntent calls see the newest intent, not the
        // one the activity started with.
        setIntent(intent)
    }

    // animate layout changes of the content root
    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        // Every view set through this overload gets a LayoutTransition on the content root, so
        // child changes there are animated.
        val root = findViewById<View>(android.R.id.content) as ViewGroup
        val layoutTransition = LayoutTransition()
        root.layoutTransition = layoutTransition
    }
}
