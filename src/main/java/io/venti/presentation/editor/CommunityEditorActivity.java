/*
 * Hosts CommunityEditorFragment for creating or editing a community and shows in-app push dialogs
 * over it. The companion starts it either directly or for a result delivered to a fragment,
 * passing the creation flag and the community meta. onCreate copies both into the fragment's
 * arguments, adds the fragment only on first creation and subscribes to eldaDex. eldaDex must be
 * set before onCreate reaches the subscription, because it is read without a null check.
 */
package io.venti.presentation.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.SingleEventLiveData;
import app.common.ui.BaseActivity;
import app.camera.editor.CommunityEditorFragment;
import app.eldadex.ui.EldaDexDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import io.venti.R;
import io.venti.data.community.CommunityMeta;
import io.venti.push.PushData;

public final class CommunityEditorActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Each PushData emitted by this live data becomes one dialog, unless a dialog is already
     * showing.
     */
    public SingleEventLiveData<PushData> eldaDex;

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, boolean creationMode, CommunityMeta communityMeta) {
            Intent intent = new Intent(context, CommunityEditorActivity.class);
            intent.putExtra("key_creation_mode", creationMode);
            // communityMeta may be null. onCreate then passes a null meta on to the fragment.
            intent.putExtra("key_edit_community_meta", communityMeta);
            context.startActivity(intent);
        }

        public final void startForResult(Fragment fragment, boolean creationMode, CommunityMeta communityMeta, int requestCode) {
            Context context = fragment.requireContext();
            Intent intent = new Intent(context, CommunityEditorActivity.class);
            intent.putExtra("key_creation_mode", creationMode);
            intent.putExtra("key_edit_community_meta", communityMeta);
            // The result goes to the given fragment's onActivityResult with requestCode. A null
            // options bundle means no launch options.
            fragment.startActivityForResult(intent, requestCode, null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // The window stays awake while this screen is shown, because 128 is the keep-screen-on
            // window flag.
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
        }
        getWindow().addFlags(128);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // With no extra, creation mode defaults to false.
        boolean booleanExtra = getIntent().getBooleanExtra("key_creation_mode", false);
        CommunityMeta parcelableExtra = (CommunityMeta) getIntent().getParcelableExtra("key_edit_community_meta");
        // The fragment and its arguments are built on every creation but used only when there is
        // no saved state.
        Fragment communityEditorFragment = new CommunityEditorFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("key_creation_mode", booleanExtra);
        bundle2.putParcelable("key_edit_community_meta", parcelableExtra);
        communityEditorFragment.setArguments(bundle2);
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another here would duplicate it.
        if (bundle == null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(android.R.id.content, communityEditorFragment, "communityeditorfragment");
            transaction.setPrimaryNavigationFragment(communityEditorFragment);
            transaction.commit();
        }
        SingleEventLiveData<PushData> singleEventLiveData = this.eldaDex;
        // Shows an in-app push dialog unless one is already on screen.
        singleEventLiveData.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<PushData>() {
            @Override
            public void accept(PushData pushData) {
                FragmentManager supportFragmentManager = CommunityEditorActivity.this.getSupportFragmentManager();
                // The dialog is created before the tag check and is dropped if one is already
                // shown.
                EldaDexDialog eldaDexDialog = EldaDexDialog.newInstance(pushData);
                // The tag lookup keeps at most one such dialog: a second push that arrives while
                // one is showing is ignored.
                if (supportFragmentManager.findFragmentByTag("eldadex") == null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Added without a container view.
                    transaction.add(eldaDexDialog, "eldadex");
                    transaction.commit();
                }
            }
        }).subscribe();
    }
}
