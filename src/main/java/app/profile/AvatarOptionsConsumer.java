/*
 * Shows the avatar options dialog for the profile settings screen whenever any value arrives. A
 * select-photo entry is always offered: it requests storage read permission through the fragment's
 * RxPermissions and passes each result to MediaPickerLaunchConsumer. A delete-photo entry is added
 * only while the editor view model's inFlight flag is false. That entry calls the user API, then
 * runs the repository's image updater and the editor's ProfilePicHandler on success, or
 * SaveErrorRelay on failure. Both entries read the fragment's fields when tapped, not when the
 * dialog is built.
 */
package app.profile;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.account.ProfileImageUpdater2;
import app.account.UserApi;
import app.account.UserProfileExtractor;
import app.account.UserRepository;
import app.common.ui.CommonDialogFragment;
import app.common.ui.CommonDialogItem;

import io.venti.R;

public final class AvatarOptionsConsumer<T> implements Consumer<Object> {
    public final UserProfileSettingsFragment fragment;

    public AvatarOptionsConsumer(UserProfileSettingsFragment userProfileSettingsFragment) {
        this.fragment = userProfileSettingsFragment;
    }

    /**
     * Action for the select-photo entry. It keeps the fragment so the permission request uses
     * whatever RxPermissions the fragment holds at tap time. It throws
     * UninitializedPropertyAccessException if rxPermissions was never set.
     */
    static final class SelectPhotoAction extends Lambda<Unit> implements Function0<Unit> {
        public final UserProfileSettingsFragment fragment;

        SelectPhotoAction(UserProfileSettingsFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Unit invoke() {
            RxPermissions rxPermissions = this.fragment.rxPermissions;
            if (rxPermissions != null) {
                // requestEach emits one Permission per requested name, so the picker consumer runs
                // once for this single permission.
                rxPermissions.requestEach("android.permission.READ_EXTERNAL_STORAGE").subscribe(new MediaPickerLaunchConsumer<>(this));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rxPermissions");
            throw null;
        }
    }

    @Override
    public final void accept(Object obj) {
        UserProfileSettingsFragment userProfileSettingsFragment = this.fragment;
        // Items appear in insertion order: select first, then delete when it is allowed.
        ArrayList<CommonDialogItem> items = new ArrayList<>();
        String selectLabel = this.fragment.getString(R.string.select_profile_photo);
        Intrinsics.checkExpressionValueIsNotNull(selectLabel, "getString(R.string.select_profile_photo)");
        items.add(new CommonDialogItem(selectLabel, false, new SelectPhotoAction(userProfileSettingsFragment)));
        // An unset editor view model throws here, before any dialog is built or shown.
        UserProfileEditorViewModel viewModel = this.fragment.userProfileEditorViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userProfileEditorViewModel");
            throw null;
        } else if (!viewModel.inFlight.get()) {
            String deleteLabel = this.fragment.getString(R.string.delete_profile_photo);
            Intrinsics.checkExpressionValueIsNotNull(deleteLabel, "getString(R.string.delete_profile_photo)");
            // Declared inside accept. When invoked it reads the outer consumer's fragment; the
            // constructor argument is not stored.
            final class DeletePhotoAction extends Lambda<Unit> implements Function0<Unit> {
                DeletePhotoAction(UserProfileSettingsFragment settingsFragment) {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    UserProfileEditorViewModel editorViewModel = AvatarOptionsConsumer.this.fragment.userProfileEditorViewModel;
                    if (editorViewModel != null) {
                        CompositeDisposable disposables = editorViewModel.disposables;
                        UserRepository userRepository = editorViewModel.userRepository;
                        if (userRepository != null) {
                            UserApi userApi = userRepository.userApi;
                            if (userApi != null) {
                                // Success handlers run in chain order: ProfileImageUpdater2 on the
                                // repository first, then ProfilePicHandler on the editor. An error
                                // skips both and reaches SaveErrorRelay.
                                Single single = userApi.deleteProfile().map(UserProfileExtractor.INSTANCE).doOnSuccess(new ProfileImageUpdater2(userRepository));
                                Intrinsics.checkExpressionValueIsNotNull(single, "userApi.deleteProfile()\n…t.userProfileImagePath) }");
                                // The subscription is added to the editor's disposables, so
                                // disposing that container cancels a pending delete.
                                disposables.add(single.doOnSuccess(new ProfilePicHandler(editorViewModel)).doOnError(new SaveErrorRelay<>(editorViewModel)).subscribe());
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("userApi");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("userProfileEditorViewModel");
                    throw null;
                }
            }
            items.add(new CommonDialogItem(deleteLabel, false, new DeletePhotoAction(userProfileSettingsFragment)));
        }
        // The child fragment manager scopes the dialog to this settings fragment.
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.addItems(items);
        int shown = 0;
        // If a fragment already exists under the "setting_save_dialog" tag, shown becomes 1 and
        // the newly built dialog is dropped without being added.
        if (fragmentManager.findFragmentByTag("setting_save_dialog") != null) {
            shown = 1;
        }
        if (shown == 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(commonDialogFragment, "setting_save_dialog");
            Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager\n        …      .add(fragment, tag)");
            // commit() schedules the transaction rather than running it immediately.
            transaction.commit();
        }
    }
}
