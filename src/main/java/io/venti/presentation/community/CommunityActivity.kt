/*
 * Shows a community screen by placing a CommunityFragment directly into the window's content area,
 * with the content drawn behind a transparent status bar. The companion's launch writes the
 * community id, notice id and referrer channel as extras, and onCreate reads them back under the
 * same keys before creating the fragment.
 */
package io.venti.presentation.community

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import io.venti.R
import app.referrer.HomeReferrer
import app.common.ui.BaseActivity
import app.community.ui.CommunityFragment

class CommunityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(window) {
            if (this == null) return@with
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Laying out under the status bar, together with the transparent status bar color,
            // lets the fragment draw behind it.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = ContextCompat.getColor(
                this@CommunityActivity, R.color.navigationBarColor
            )
        }

        // Missing ids read back as 0.
        val id = intent.getLongExtra("key_community_id", 0L)
        val noticeId = intent.getLongExtra("key_notice_id", 0L)
        // The cast needs a HomeReferrer extra, which launch always supplies because its parameter
        // is non-null.
        val channel = intent.getSerializableExtra("key_referrer_channel") as HomeReferrer

        supportFragmentManager.beginTransaction().apply {
            val fragment = CommunityFragment.newInstance(
                id, noticeId, false, referrerChannel = channel
            )
            // The fragment replaces android.R.id.content, so no layout is set through
            // setContentView.
            replace(android.R.id.content, fragment, "communityfragment")
            setPrimaryNavigationFragment(fragment)
        }.commit()
    }


    companion object CommunityLauncher {
        fun launch(
            context: Context,
            communityId: Long,
            noticeId: Long? = null,
            referrerChannel: HomeReferrer
        ) {
            Intent(context, CommunityActivity::class.java)
                .apply {
                    putExtra("key_community_id", communityId)
                    // A null noticeId is stored as a null extra, which getLongExtra in onCreate
                    // reads back as 0.
                    putExtra("key_notice_id", noticeId)
                    putExtra("key_referrer_channel", referrerChannel)
                }
                .also { context.startActivity(it) }
        }
    }

}
