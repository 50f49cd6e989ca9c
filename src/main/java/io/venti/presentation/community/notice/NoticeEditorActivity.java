/*
 * Hosts the notice editor screen. start packs the community, a creation-mode flag and an optional
 * notice to edit into an intent, and onCreate copies the same three values into a
 * NoticeEditorFragment's arguments. onCreate then subscribes to two streams. Push data from
 * eldaDex opens an in-app dialog, and each notice the view model reports as uploaded is logged,
 * returned as the activity result and then closes the screen. All four public fields must be
 * assigned before onCreate reaches them, or it throws.
 */
package io.venti.presentation.community.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.common.ui.BaseActivity;
import app.community.notice.NoticeEditorFragment;
import app.community.notice.NoticeEditorViewModel;
import app.eldadex.ui.EldaDexDialog;
import app.lifecycle.LifecycleLiveData;
import app.lifecycle.SingleEventLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import io.venti.data.community.CommunityMeta;
import io.venti.data.notice.NoticeMeta;
import io.venti.push.PushData;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeEditorActivity extends BaseActivity {

    /**
     * Read in onCreate. Its uploaded-notice stream drives the result and the finish.
     */
    public NoticeEditorViewModel noticeEditorViewModel;

    /**
     * Each PushData value it emits opens an EldaDexDialog.
     */
    public SingleEventLiveData<PushData> eldaDex;

    /**
     * Read by ResultHandler to tell whether the current user wrote the uploaded notice.
     */
    public UserStore userSessionManager;

    /**
     * Read by ResultHandler to log the post or edit event.
     */
    public AmplitudeLogger ventiAmplitude;

    /**
     * Lets ResultHandler read the flag. A missing extra counts as creation mode.
     */
    public static final boolean access$isCreationMode(NoticeEditorActivity activity) {
        return activity.getIntent().getBooleanExtra("key_creation_mode", true);
    }

    /**
     * fragment and communityMeta must be non-null, or a NullPointerException is thrown.
     * editNoticeMeta may be null, for example when creating a notice.
     */
    public static final void start(Fragment fragment, CommunityMeta communityMeta, boolean creationMode, NoticeMeta editNoticeMeta, int reqCode) {
        if (fragment == null) {
            Intrinsics.checkParameterIsNotNull(null, "fragment");
            throw null;
        }
        if (communityMeta != null) {
            Context context = fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "fragment.requireContext()");
            Intent intent = new Intent(context, NoticeEditorActivity.class);
            intent.putExtra("key_community_meta", communityMeta);
            intent.putExtra("key_creation_mode", creationMode);
            intent.putExtra("key_edit_notice_meta", editNoticeMeta);
            // Started from the fragment, so the result arrives in that fragment's onActivityResult
            // with the same reqCode.
            fragment.startActivityForResult(intent, reqCode, null);
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "communityMeta");
        throw null;
    }

    /** CommunityNoticeFragment's name for {@link #start}: the result comes back to the fragment under reqCode. */
    public static final void startForResult(Fragment fragment, CommunityMeta communityMeta, boolean creationMode, NoticeMeta editNoticeMeta, int reqCode) {
        start(fragment, communityMeta, creationMode, editNoticeMeta, reqCode);
    }

    /**
     * Throws a NullPointerException when the intent has no community extra. onCreate and
     * ResultHandler both depend on this extra.
     */
    public final CommunityMeta getCommunityMeta() {
        CommunityMeta parcelableExtra = getIntent().getParcelableExtra("key_community_meta");
        if (parcelableExtra != null) {
            Intrinsics.checkExpressionValueIsNotNull(parcelableExtra, "intent.getParcelableExtr\u2026ta>(KEY_COMMUNITY_META)!!");
            return parcelableExtra;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        CommunityMeta communityMeta = getCommunityMeta();
        // Defaults to creation mode, matching access$isCreationMode.
        boolean isCreationMode = getIntent().getBooleanExtra("key_creation_mode", true);
        NoticeMeta editNoticeMeta = (NoticeMeta) getIntent().getParcelableExtra("key_edit_notice_meta");

        // The fragment gets the same three keys and values as the intent, so key names must match
        // on both sides.
        // A recreated activity keeps the restored editor fragment, with what was typed in it.
        if (savedInstanceState == null) {
        Fragment fragment = new NoticeEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_community_meta", communityMeta);
        bundle.putBoolean("key_creation_mode", isCreationMode);
        bundle.putParcelable("key_edit_notice_meta", editNoticeMeta);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment fills the whole content area and is tagged so it can be found again.
        transaction.replace(android.R.id.content, fragment, "noticeeditorfragment");
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.commit();
        }

        // Throws if eldaDex was not assigned before onCreate.
        LifecycleLiveData singleEventLiveData = this.eldaDex;
        if (singleEventLiveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eldaDex");
            throw null;
        }
        // Switching to the main thread lets the fragment transaction below run on the UI thread.
        singleEventLiveData.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<PushData>() {
            @Override
            public void accept(PushData pushData) {
                FragmentManager fragmentManager2 = NoticeEditorActivity.this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager2, "supportFragmentManager");
                Intrinsics.checkExpressionValueIsNotNull(pushData, "it");
                EldaDexDialog eldaDexDialog = EldaDexDialog.newInstance(pushData);
                // Only one in-app push dialog is shown at a time
                if ((fragmentManager2.findFragmentByTag("eldadex") != null ? 1 : 0) == 0) {
                    FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                    transaction2.add(eldaDexDialog, "eldadex");
                    Intrinsics.checkExpressionValueIsNotNull(transaction2, "fragmentManager\n        \u2026      .add(fragment, tag)");
                    transaction2.commit();
                }
            }
        }).subscribe();

        NoticeEditorViewModel noticeEditorViewModel = this.noticeEditorViewModel;
        if (noticeEditorViewModel != null) {
            // The handlers run in order for each notice: type 0 logs analytics, then type 1 sets
            // the result. finish comes last so the result is set before the activity closes.
            noticeEditorViewModel.uploadedNoticeLiveData.toObservable(this).doOnNext(new ResultHandler(0, this))
                .doOnNext(new ResultHandler(1, this))
                .doOnNext(new Consumer<NoticeMeta>() {
                    @Override
                    public void accept(NoticeMeta noticeMeta) {
                        NoticeEditorActivity.this.finish();
                    }
                }).subscribe();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("noticeEditorViewModel");
            throw null;
        }
    }
}
