package app.profile;

import java.util.ArrayList;

import app.account.ProfileImageUpdater2;
import app.account.UserApi;
import app.account.UserProfileExtractor;
import app.account.UserRepository;
import app.common.ui.CommonDialogFragment;
import app.common.ui.CommonDialogItem;

import io.venti.R;

/**
 * Builds the avatar options dialog. "Select photo" is always offered. "Delete photo" is added only
 * while no profile request is in flight.
 */
public final class AvatarOptionsConsumer<T> implements c.b.x.f<Object> {
    public final UserProfileSettingsFragment fragment;

    public AvatarOptionsConsumer(UserProfileSettingsFragment userProfileSettingsFragment) {
        this.fragment = userProfileSettingsFragment;
    }

    static final class SelectPhotoAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
        public final UserProfileSettingsFragment fragment;

        SelectPhotoAction(UserProfileSettingsFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public d6.m invoke() {
            k3.m.a.i rxPermissions = this.fragment.rxPermissions;
            if (rxPermissions != null) {
                // Requesting storage read permission comes before the picker. The subscription is
                // not added to any disposable.
                rxPermissions.a("android.permission.READ_EXTERNAL_STORAGE").A(new MediaPickerLaunchConsumer<>(this), c.b.y.b.a.e, c.b.y.b.a.c_4, c.b.y.b.a.d_4);
                return d6.m.a;
            }
            d6.r.c.g.h("rxPermissions");
            throw null;
        }
    }

    @Override
    public final void f(Object obj) {
        UserProfileSettingsFragment userProfileSettingsFragment = this.fragment;
        ArrayList<CommonDialogItem> items = new ArrayList<>();
        String selectLabel = this.fragment.F(R.string.select_profile_photo);
        d6.r.c.g.b(selectLabel, "getString(R.string.select_profile_photo)");
        items.add(new CommonDialogItem(selectLabel, false, new SelectPhotoAction(userProfileSettingsFragment)));
        UserProfileEditorViewModel viewModel = this.fragment.userProfileEditorViewModel;
        if (viewModel == null) {
            d6.r.c.g.h("userProfileEditorViewModel");
            throw null;
        } else if (!viewModel.inFlight.get()) {
            String deleteLabel = this.fragment.F(R.string.delete_profile_photo);
            d6.r.c.g.b(deleteLabel, "getString(R.string.delete_profile_photo)");
            final class DeletePhotoAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
                DeletePhotoAction(UserProfileSettingsFragment settingsFragment) {
                    super(0);
                }

                @Override
                public d6.m invoke() {
                    UserProfileEditorViewModel editorViewModel = AvatarOptionsConsumer.this.fragment.userProfileEditorViewModel;
                    if (editorViewModel != null) {
                        c.b.v.b disposables = editorViewModel.disposables;
                        UserRepository userRepository = editorViewModel.userRepository;
                        if (userRepository != null) {
                            UserApi userApi = userRepository.userApi;
                            if (userApi != null) {
                                // Deletes the profile photo, extracts the user profile from the
                                // response, and updates the stored image path before the view
                                // model handler runs.
                                c.b.r single = userApi.deleteProfile().n(UserProfileExtractor.INSTANCE).h(new ProfileImageUpdater2(userRepository));
                                d6.r.c.g.b(single, "userApi.deleteProfile()\n…t.userProfileImagePath) }");
                                disposables.c(single.h(new ProfilePicHandler(editorViewModel)).e(new ErrorConsumer(editorViewModel)).o());
                                return d6.m.a;
                            }
                            d6.r.c.g.h("userApi");
                            throw null;
                        }
                        d6.r.c.g.h("userRepository");
                        throw null;
                    }
                    d6.r.c.g.h("userProfileEditorViewModel");
                    throw null;
                }
            }
            items.add(new CommonDialogItem(deleteLabel, false, new DeletePhotoAction(userProfileSettingsFragment)));
        }
        a6.n.d.r fragmentManager = this.fragment.t();
        d6.r.c.g.b(fragmentManager, "childFragmentManager");
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.addItems(items);
        int shown = 0;
        // The dialog tag is checked first so that repeated taps do not stack duplicate dialogs.
        if (fragmentManager.I("setting_save_dialog") != null) {
            shown = 1;
        }
        if (shown == 0) {
            a6.n.d.a0 transaction = new a6.n.d.a(fragmentManager);
            // Op 1 adds the fragment under the tag, with no container view.
            transaction.g(0, commonDialogFragment, "setting_save_dialog", 1);
            d6.r.c.g.b(transaction, "fragmentManager\n        …      .add(fragment, tag)");
            // This commit is not allowed after state is saved. Calling it then throws, as with any
            // FragmentManager commit.
            transaction.f();
        }
    }
}
