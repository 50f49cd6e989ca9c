/*
 * Hosts the profile editor screen. start puts only the referrer into the intent, and onCreate
 * forwards it as the sole argument of a UserProfileEditorFragment. That fragment is attached to
 * the content root under a fixed tag.
 */
package io.venti.presentation.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.referrer.ProfileTabReferrer as ProfileEditReferrerChannel
import app.common.ui.BaseActivity
import app.profile.UserProfileEditorFragment

class UserProfileEditorActivity : BaseActivity() {

    companion object {

        private const val KEY_REFERRER_CHANNEL = "key_referrer_channel"

        @JvmStatic
        fun start(context: Context, referrerChannel: ProfileEditReferrerChannel) {
            val intent = Intent(context, UserProfileEditorActivity::class.java)
            intent.putExtra(KEY_REFERRER_CHANNEL, referrerChannel)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is to a non-null type, so it throws if the activity was launched without the
        // referrer extra.
        val referrerChannel = intent.getSerializableExtra(KEY_REFERRER_CHANNEL) as ProfileEditReferrerChannel

        val fragmentManager = supportFragmentManager
        val fragment: Fragment = UserProfileEditorFragment()
        val bundle = Bundle()
        bundle.putSerializable(KEY_REFERRER_CHANNEL, referrerChannel)
        fragment.arguments = bundle
        // Skipped when savedInstanceState is non-null, else a recreated activity would add a second
        // fragment over the restored one.
        if (savedInstanceState != null) return
        // Marking the fragment primary routes back navigation through its child fragment manager
        // first.
        fragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "userProfileEditorFragment")
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }
}
