/*
 * Hosts one ContentEndFragment for a content item and hands the last viewed content back to the
 * caller when it closes. The companion builds the launching intent from a ContentEndMeta, start
 * position, referrer channel and show-community flag, and onCreate copies those extras into the
 * fragment's arguments with a default for each. On finish, the content meta held by
 * contentBookViewModel decides whether a result intent is returned. contentBookViewModel must be
 * assigned before finish is called.
 */
package io.venti.presentation.content.end;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.referrer.CommunityReferrer;
import app.common.ui.BaseActivity;
import app.community.contentbook.ContentBookViewModel;
import app.contentend.ContentEndFragment;
import app.contentend.ContentEndMeta;
import app.contentend.ContentEndSource;

import io.venti.R;
import io.venti.data.content.ContentMeta;

/**
 * The activity draws edge to edge under a transparent status bar, and its window is kept awake
 * while it is shown.
 */
public final class ContentEndActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    public ContentBookViewModel contentBookViewModel;

    @Override
    public void finish() {
        // The result reports the content currently in the view model, not the one the activity was
        // launched with. A null value skips setResult, so the caller gets the platform's default
        // cancelled result.
        ContentMeta contentMeta = this.contentBookViewModel.contentMetaSubject.getValue();
        if (contentMeta != null) {
            Intent intent = new Intent();
            intent.putExtra("key_last_view_content_id", contentMeta.getContentId());
            ContentBookViewModel contentBookViewModel2 = this.contentBookViewModel;
            // The deleted-event extra is added only while the view model's loading flag is set.
            // Otherwise only the last viewed content id is returned.
            if (contentBookViewModel2.loading.get()) {
                intent.putExtra("key_content_deleted_event", true);
            }
            // -1 is Activity.RESULT_OK, so a result is reported as OK only when a content meta
            // exists.
            setResult(-1, intent);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 128 is the window flag that keeps the screen on while this activity is visible.
        getWindow().addFlags(128);
        Window window = getWindow();
        if (window != null) {
            // The translucent status flag is cleared and the system bar background flag is added
            // so the transparent status bar color set below takes effect. The layout-fullscreen
            // visibility then lets the content run under it.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(1024);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
        }
        if (getIntent().getBooleanExtra("key_enter_animation", false)) {
            // The enter transition waits until something calls the matching start. The fragment
            // receives the same flag in its arguments.
            supportPostponeEnterTransition();
        }
        // This runs on every creation, including recreation with a saved state, so the fragment is
        // replaced with a new one built from the intent.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ContentEndMeta contentEndMeta = (ContentEndMeta) getIntent().getParcelableExtra("key_content_end_meta");
        // Each missing extra falls back to a default: ContentEndMeta.DEFAULT, position 0, the
        // OTHERS referrer key, community shown, and no enter animation. createIntent never sets
        // key_enter_animation, so its intents always read false here.
        if (contentEndMeta == null) {
            contentEndMeta = ContentEndMeta.DEFAULT;
        }
        int intExtra = getIntent().getIntExtra("key_start_position", 0);
        String stringExtra = getIntent().getStringExtra("key_referrer_channel");
        if (stringExtra == null) {
            stringExtra = CommunityReferrer.OTHERS.key;
        }
        boolean booleanExtra = getIntent().getBooleanExtra("key_show_community", true);
        boolean booleanExtra2 = getIntent().getBooleanExtra("key_enter_animation", false);
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("key_content_end_meta", contentEndMeta);
        bundle2.putInt("key_start_position", intExtra);
        bundle2.putString("key_referrer_channel", stringExtra);
        bundle2.putBoolean("key_show_community", booleanExtra);
        bundle2.putBoolean("key_enter_animation", booleanExtra2);
        Fragment contentEndFragment = new ContentEndFragment();
        contentEndFragment.setArguments(bundle2);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The fragment fills the activity's content root. Its tag lets it be found later, and
        // making it the primary navigation fragment lets it receive back navigation first.
        transaction.replace(android.R.id.content, contentEndFragment, "contentendfragment");
        transaction.setPrimaryNavigationFragment(contentEndFragment);
        transaction.commit();
    }

    /**
     * The companion's createIntent under the form its Kotlin callers (ContentListFragment) use,
     * called on the class itself.
     */
    public static Intent createIntent(Context context, ContentEndMeta contentEndMeta, int startPosition, String referrerChannel, boolean showCommunity) {
        // All values are passed through unchanged.
        return Companion.createIntent(context, contentEndMeta, startPosition, referrerChannel, showCommunity);
    }

    public static final class Companion {
        private Companion() {
        }

        // Mask bit 8 makes the meta flag false, unset bit 16 keeps the given showCommunity value.
        public static void startContentEnd$default(Companion companion, Context context, long contentId, String referrerChannel, boolean flag, boolean showCommunity, int mask) {
            // Starting at false means a set bit 16 shows no community, whatever the caller passed.
            boolean communityShown = false;
            boolean flagValue = (mask & 8) != 0 ? false : flag;
            if ((mask & 16) == 0) {
                communityShown = showCommunity;
            }
            context.startActivity(companion.createIntent(context, new ContentEndMeta(ContentEndSource.SINGLE, k3.k.b.c.f.d.a.U(Long.valueOf(contentId)), null, k3.k.b.c.f.d.a.U(new ContentMeta(0L, "", "", contentId)), 0L, flagValue, 20), 0, referrerChannel, communityShown));
        }

        /**
         * The four extras use the same keys that onCreate reads back.
         */
        public final Intent createIntent(Context context, ContentEndMeta contentEndMeta, int startPosition, String referrerChannel, boolean showCommunity) {
            Intent intent = new Intent(context, ContentEndActivity.class);
            intent.putExtra("key_content_end_meta", contentEndMeta);
            intent.putExtra("key_start_position", startPosition);
            intent.putExtra("key_referrer_channel", referrerChannel);
            intent.putExtra("key_show_community", showCommunity);
            return intent;
        }
    }
}
