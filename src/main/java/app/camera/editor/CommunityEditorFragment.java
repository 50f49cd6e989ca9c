/*
 * Screen for creating a community or editing an existing one, with a title, a description, a round
 * logo image, a background image and a visibility type. onViewCreated passes the mode and edit
 * meta to the view model and wires throttled taps and text events to helper consumers. In edit
 * mode it fills the fields from the CommunityMeta, and it subscribes to the view model's upload
 * state, errors and resulting community. Logo and background taps go through a storage permission
 * request to the media picker, and onActivityResult shows the picked image and keeps it. Views are
 * found through a lazily built map that is cleared when the view is destroyed.
 */
package app.camera.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ApiUrls;
import app.ResourceIds;
import app.amplitude.AmplitudeLogger;
import app.common.ui.BaseFragment;
import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;
import app.common.ui.ErrorToaster;
import app.community.CommunityVisibility;
import app.deeplink.ActionDispatcher;
import app.media.ImageItem;
import app.paging.TaggedFragmentFactory;
import io.venti.R;
import io.venti.data.community.CommunityMeta;
import io.venti.presentation.common.widget.RoundedImageView;
import io.venti.presentation.common.widget.TitleBar;
import io.venti.presentation.editor.CommunityEditTextView;
import io.venti.presentation.editor.CommunityTypeSelectorView;
import unnamed.CommunityCreateResultHandler;
import unnamed.CommunityEditorConsumer;

import com.bumptech.glide.RequestManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class CommunityEditorFragment extends BaseFragment {
    /**
     * Must be set before onViewCreated runs; while it is null, onViewCreated throws an
     * uninitialized-property exception instead of wiring anything.
     */
    public CommunityEditorViewModel viewModel;
    /**
     * onViewCreated and onActivityResult use this to load images, and each throws an
     * uninitialized-property exception while it is still null.
     */
    public RequestManager requestManager;
    public TaggedFragmentFactory dialogFragmentController;
    public ErrorToaster errorToaster;
    public AmplitudeLogger amplitudeLogger;
    /**
     * The logo and background tap consumers read this to ask for storage access, and they throw
     * when it has not been set.
     */
    public RxPermissions rxPermissions;
    public ActionDispatcher actionDispatcher;
    /**
     * Items chosen in the media picker stay null until a pick for request code 1000 or 1001 comes
     * back. A non-null value counts as an unsaved change.
     */
    public ImageItem selectedRound;
    public ImageItem selectedBackground;
    /**
     * Maps view ids to found views; it is created on the first lookup and cleared in onDestroyView
     * and onCloseRequested.
     */
    public HashMap viewCache;

    /**
     * Returns true only when something has been entered or picked, and in that case the close
     * confirmation dialog has already been shown as a side effect.
     */
    public static final boolean canClose(CommunityEditorFragment communityEditorFragment) {
        return communityEditorFragment.hasUnsavedChanges();
    }

    // The title must be 3 to 20 characters long and the description must not be blank.
    public static final boolean isDoneEnabled(CommunityEditorFragment communityEditorFragment) {
        // Both lookups need the fragment's view; when getView is null, the lookup returns null and
        // getCurrentText throws a NullPointerException.
        String title = ((CommunityEditTextView) communityEditorFragment.getCachedView(ResourceIds.fr_community_editor_edit_title)).getCurrentText();
        String description = ((CommunityEditTextView) communityEditorFragment.getCachedView(ResourceIds.fr_community_editor_edit_desc)).getCurrentText();
        // Length counts UTF-16 chars. A title "ab" fails, "abc" passes and a 21-char title fails,
        // while a description of only spaces fails the blank check.
        int length = title.length();
        return 3 <= length && 20 >= length && !StringsKt.isBlank(description);
    }

    public static final boolean isCreationMode(CommunityEditorFragment communityEditorFragment) {
        return communityEditorFragment.isCreationMode();
    }

    /**
     * The back press is reported as handled only when there are unsaved changes, and only after
     * the close confirmation has been shown.
     */
    @Override
    public boolean handlesBackPress() {
        return hasUnsavedChanges();
    }

    /**
     * The request code picks the target: 1000 comes from the logo tap and 1001 from the background
     * tap. The result code is not checked, so any returned intent carrying a picked item is used.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ImageItem imageItem;
        // A null intent, or one without a key_media_picked_item extra, leaves both images and both
        // selections unchanged.
        if (!(intent == null || (imageItem = (ImageItem) intent.getParcelableExtra("key_media_picked_item")) == null)) {
            if (i == 1000) {
                RequestManager requestManager = this.requestManager;
                if (requestManager != null) {
                    // The logo goes into the image view inside RoundedImageView, and the item is
                    // kept only once the load has been requested.
                    requestManager.load(imageItem.uri).into(((RoundedImageView) getCachedView(ResourceIds.fr_community_editor_round)).getImageView());
                    this.selectedRound = imageItem;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                throw null;
            } else if (i == 1001) {
                RequestManager requestManager2 = this.requestManager;
                if (requestManager2 != null) {
                    requestManager2.load(imageItem.uri).into((ImageView) getCachedView(ResourceIds.fr_community_editor_background));
                    this.selectedBackground = imageItem;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                throw null;
            }
        }
    }

    /**
     * Returns the view for the id and searches the fragment's view only on a miss. With no
     * fragment view it returns null without caching. A null from findViewById is stored but still
     * reads as a miss, so the next call searches again.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // The text watchers look views up under this name.
    public View findCachedViewById(int i) {
        return getCachedView(i);
    }

    // Asks for confirmation before leaving when anything has been entered or picked.
    public final boolean hasUnsavedChanges() {
        String title = ((CommunityEditTextView) getCachedView(ResourceIds.fr_community_editor_edit_title)).getCurrentText();
        String description = ((CommunityEditTextView) getCachedView(ResourceIds.fr_community_editor_edit_desc)).getCurrentText();
        // Whitespace-only text counts as blank, so a title of spaces with no picked images is not
        // an unsaved change.
        if (this.selectedBackground == null && this.selectedRound == null && StringsKt.isBlank(title) && StringsKt.isBlank(description)) {
            return false;
        }
        // Each call with unsaved changes creates and shows a new dialog rather than reusing an
        // earlier one.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.create(ConfirmDialogFragment.companion, ConfirmAction.COMMUNITY_EDITOR_CLOSE, null, null, null, null, 30);
        // Confirming finishes the host activity through CloseActivityAction.
        dialog.onConfirm = new CloseActivityAction(dialog);
        dialog.show(getChildFragmentManager(), null);
        return true;
    }

    /**
     * With no arguments this defaults to creation mode. A Bundle that lacks key_creation_mode
     * reads false through getBoolean, which means edit mode.
     */
    public final boolean isCreationMode() {
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getBoolean("key_creation_mode") : true;
    }

    /**
     * Returns null when there are no arguments or no key_edit_community_meta entry; the arguments
     * are read again on each call.
     */
    public final CommunityMeta getEditMeta() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return (CommunityMeta) bundle.getParcelable("key_edit_community_meta");
        }
        return null;
    }

    /**
     * The layout is inflated without attaching it to the container, because the fragment framework
     * attaches the returned view itself; a null inflater throws.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_community_editor, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Clearing the map here keeps later lookups from returning views of the destroyed
        // hierarchy once a new view is created.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            CommunityEditorViewModel communityEditorViewModel = this.viewModel;
            if (communityEditorViewModel != null) {
                boolean isCreationMode = isCreationMode();
                CommunityMeta editMeta = getEditMeta();
                // The view model gets the mode and meta before any of the streams below can fire.
                communityEditorViewModel.creationMode = isCreationMode;
                communityEditorViewModel.editMeta = editMeta;
                // Logo and background events keep only the first in each 300 ms window, so a quick
                // double tap starts one permission request and one picker.
                k3.i.a.d.e.o.r.x((RoundedImageView) getCachedView(ResourceIds.fr_community_editor_round)).throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new StoragePermissionRequester(this)).subscribe();
                k3.i.a.d.e.o.r.x((ImageView) getCachedView(ResourceIds.fr_community_editor_background)).throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new GalleryPermissionRequester(this)).subscribe();
                // Done events are throttled the same way and must pass EditorTitleFilter before
                // CommunityEditorConsumer kind 0 runs.
                k3.i.a.d.e.o.r.x((TextView) getCachedView(ResourceIds.fr_community_editor_done)).throttleFirst(300L, TimeUnit.MILLISECONDS).filter(new EditorTitleFilter(this)).doOnNext(new CommunityEditorConsumer(0, this)).subscribe();
                // Title bar left clicks and both edit layouts are handled on the main thread by
                // CommunityEditorConsumer kinds 1, 2 and 3.
                k3.i.a.d.e.o.r.x(((TitleBar) getCachedView(ResourceIds.fr_community_editor_title_bar)).getLeftClick()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CommunityEditorConsumer(1, this)).subscribe();
                k3.i.a.d.e.o.r.x(((CommunityEditTextView) getCachedView(ResourceIds.fr_community_editor_edit_title)).getEditLayout()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CommunityEditorConsumer(2, this)).subscribe();
                k3.i.a.d.e.o.r.x(((CommunityEditTextView) getCachedView(ResourceIds.fr_community_editor_edit_desc)).getEditLayout()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CommunityEditorConsumer(3, this)).subscribe();
                RequestManager requestManager = this.requestManager;
                if (requestManager != null) {
                    // A fixed resource id is loaded into the logo first; in edit mode a stored
                    // logo path replaces it further down. The text watchers are attached next,
                    // before any text is filled in.
                    requestManager.load(2131231043).into(((RoundedImageView) getCachedView(ResourceIds.fr_community_editor_round)).getImageView());
                    ((CommunityEditTextView) getCachedView(ResourceIds.fr_community_editor_edit_title)).getEditText().addTextChangedListener(new TitleTextWatcher(this));
                    ((CommunityEditTextView) getCachedView(ResourceIds.fr_community_editor_edit_desc)).getEditText().addTextChangedListener(new DescTextWatcher(this));
                    // Edit mode needs both a false creation flag and a non-null meta; otherwise
                    // the fields keep their empty defaults and the fixed logo.
                    if (!isCreationMode() && getEditMeta() != null) {
                        CommunityMeta editMeta2 = getEditMeta();
                        if (editMeta2 == null) {
                            // This cannot be reached, because the condition above already saw a
                            // non-null meta from the same arguments.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String backgroundImagePath = editMeta2.getBackgroundImagePath();
                        if (backgroundImagePath != null) {
                            RequestManager requestManager2 = this.requestManager;
                            if (requestManager2 != null) {
                                // Stored paths pass through ApiUrls.urlHelper.toUrl before
                                // loading, and a null path leaves that image as it was.
                                String url = ApiUrls.urlHelper.toUrl(backgroundImagePath);
                                requestManager2.load(url).into((ImageView) getCachedView(ResourceIds.fr_community_editor_background));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                                throw null;
                            }
                        }
                        String roundLogoImagePath = editMeta2.getRoundLogoImagePath();
                        if (roundLogoImagePath != null) {
                            RequestManager requestManager3 = this.requestManager;
                            if (requestManager3 != null) {
                                String url2 = ApiUrls.urlHelper.toUrl(roundLogoImagePath);
                                requestManager3.load(url2).into(((RoundedImageView) getCachedView(ResourceIds.fr_community_editor_round)).getImageView());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                                throw null;
                            }
                        }
                        // setText fires the text watchers attached above, so they see the stored
                        // name and description as if they had been typed.
                        String communityName = editMeta2.getCommunityName();
                        if (communityName != null) {
                            ((CommunityEditTextView) getCachedView(ResourceIds.fr_community_editor_edit_title)).getEditText().setText(communityName);
                        }
                        String description = editMeta2.getDescription();
                        if (description != null) {
                            ((CommunityEditTextView) getCachedView(ResourceIds.fr_community_editor_edit_desc)).getEditText().setText(description);
                        }
                        // A linear search finds the CommunityVisibility whose code equals the
                        // stored type. The first match wins, and a type with no match falls back
                        // to NONE.
                        int communityType = editMeta2.getCommunityType();
                        CommunityVisibility[] values = CommunityVisibility.values();
                        int length = values.length;
                        int i = 0;
                        CommunityVisibility communityVisibility;
                        while (true) {
                            if (i >= length) {
                                communityVisibility = null;
                                break;
                            }
                            communityVisibility = values[i];
                            if (communityVisibility.code == communityType) {
                                break;
                            }
                            i++;
                        }
                        if (communityVisibility == null) {
                            communityVisibility = CommunityVisibility.NONE;
                        }
                        ((CommunityTypeSelectorView) getCachedView(ResourceIds.fr_community_editor_type_selector)).setCommunityType(communityVisibility);
                    }
                    CommunityEditorViewModel communityEditorViewModel2 = this.viewModel;
                    if (communityEditorViewModel2 != null) {
                        // Upload state changes go to DialogVisibilityConsumer and errors go to
                        // ErrorToastConsumer, both on the main thread.
                        communityEditorViewModel2.uploadStateLiveData.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new DialogVisibilityConsumer(this)).subscribe();
                        CommunityEditorViewModel communityEditorViewModel3 = this.viewModel;
                        if (communityEditorViewModel3 != null) {
                            communityEditorViewModel3.errorLiveData.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ErrorToastConsumer(this)).subscribe();
                            CommunityEditorViewModel communityEditorViewModel4 = this.viewModel;
                            if (communityEditorViewModel4 != null) {
                                // The resulting community is held back 500 ms. delay emits on
                                // RxJava's computation scheduler, so observeOn must come after it.
                                // For each value, CommunityCreateResultHandler kind 0 then runs
                                // before kind 1.
                                communityEditorViewModel4.communityLiveData.toObservable(this).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CommunityCreateResultHandler(0, this)).doOnNext(new CommunityCreateResultHandler(1, this)).subscribe();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("communityEditorViewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("communityEditorViewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("communityEditorViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("communityEditorViewModel");
            throw null;
        }
        // A null view is rejected with an exception before anything is wired.
        Intrinsics.checkParameterIsNotNull(null, "view");
        throw null;
    }

    // Drops the cached view lookups.
    @Override
    public void onCloseRequested() {
        // After the clear, the next lookups search the view again, so views stay reachable while
        // the fragment still has one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
