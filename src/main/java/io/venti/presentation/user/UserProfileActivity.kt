/*
 * Opens a full-screen user profile. start packs the user id, an optional community id and the
 * referrer into the launching intent. onCreate copies them into the arguments of a
 * UserProfileFragment and places that fragment in the content root. The same key constants name
 * both the intent extras and the fragment bundle entries, so the fragment reads them under
 * identical names.
 */
package io.venti.presentation.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.venti.R
import app.referrer.ContentReferrer as ProfileEndReferrerChannel
import app.profile.UserProfileFragment
import app.common.ui.BaseActivity

class UserProfileActivity : BaseActivity() {

    companion object {

        private const val KEY_USER_ID = "key_user_id"
        private const val KEY_COMMUNITY_ID = "key_community_id"
        private const val KEY_REFERRER_CHANNEL = "key_referrer_channel"

        @JvmStatic
        fun start(context: Context, userId: Long, communityId: Long?, referrerChannel: ProfileEndReferrerChannel) {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra(KEY_USER_ID, userId)
            intent.putExtra(KEY_COMMUNITY_ID, communityId)
            intent.putExtra(KEY_REFERRER_CHANNEL, referrerChannel)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces the default window transition with the slide pair as the activity appears.
        overridePendingTransition(R.anim.slide_in_for_front, R.anim.slide_out_for_back)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.navigationBarColor)

        // A missing user id reads as 0.
        val userId = intent.getLongExtra(KEY_USER_ID, 0)
        val communityId: Long? = intent.getLongExtra(KEY_COMMUNITY_ID, 0)
        // The cast is to a non-null type, so it throws if the activity was started without a
        // referrer extra; callers should launch through start.
        val referrerChannel = intent.getSerializableExtra(KEY_REFERRER_CHANNEL) as ProfileEndReferrerChannel

        val fragmentManager = supportFragmentManager
        val fragment: Fragment = UserProfileFragment()
        val bundle = Bundle()
        bundle.putLong(KEY_USER_ID, userId)
        if (communityId != null) {
            bundle.putLong(KEY_COMMUNITY_ID, communityId)
        }
        bundle.putSerializable(KEY_REFERRER_CHANNEL, referrerChannel)
        // The arguments are built on every creation, even when the early return below leaves this
        // new fragment unused.
        fragment.arguments = bundle
        // Added on first creation only: on recreation the restored fragment is already
        // present under this tag.
        if (savedInstanceState != null) return
        // Marking the fragment primary lets its child fragment manager handle back navigation
        // first.
        fragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "userprofilefragment")
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }
}
