/*
 * Wires the profile editor screen. onViewCreated subscribes each row's clicks to
 * ProfileEditorClickListener by mode, binds the view model's relays to the views and starts a
 * profile fetch, and results from launched activities come back through onActivityResult, keyed by
 * request code. Views are found through a cache that lives only as long as the view. Subscriptions
 * tied to the view go into the fragment's own disposables and are cleared in onDestroyView, while
 * the image upload is held by the view model's disposables.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import app.ResourceIds;
import app.media.ImageItem;
import app.common.ui.BaseFragment;
import app.common.ui.ErrorToaster;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.venti.R;
import io.venti.presentation.user.UserProfileEditorItemView;
import io.venti.presentation.user.UserProfileTextEditorActivity;
import unnamed.ProfileEditConsumer;
import unnamed.ProfileEditorClickListener;

/**
 * The profile editor screen (missing from the first commit; written from what its handlers call): avatar,
 * username, nickname and bio rows, filled from GET api/v2/user/my. A row opens UserProfileTextEditorActivity for
 * that field (request codes 1001-1003) and shows the text it returns; the avatar opens the photo options
 * (AvatarOptionsConsumer), whose picked image (request code 1000) is uploaded and made the profile image.
 * The rows and the avatar are filled by UserProfileBinder (from myInfo), the avatar after an upload or a delete by
 * ProfileEditConsumer mode 0 (nameMessage) and a nickname the text editor returned by its mode 1 (newName).
 */
public class UserProfileSettingsFragment extends BaseFragment {
    public UserProfileEditorViewModel userProfileEditorViewModel;
    public RequestManager requestManager;
    public RxPermissions rxPermissions;
    public ErrorToaster errorToast;
    /**
     * Maps view ids to views; it stays null until the first lookup and is dropped when the view is
     * destroyed.
     */
    public HashMap<Integer, View> viewCache;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Checks the cache first and searches the current view on a miss, storing what it finds. When
     * getView is null, before the view exists or after it is gone, it returns null and caches
     * nothing.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_profile_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserProfileEditorViewModel viewModel = userProfileEditorViewModel;
        // The mode number tells the one listener class which row was tapped: 0 is username, 1
        // nickname, 2 bio and 3 back.
        disposables.add(RxView.clicks(findCachedView(ResourceIds.fr_user_profile_editor_user_name_item)).subscribe(new ProfileEditorClickListener<>(0, this)));
        disposables.add(RxView.clicks(findCachedView(ResourceIds.fr_user_profile_editor_nickname_item)).subscribe(new ProfileEditorClickListener<>(1, this)));
        disposables.add(RxView.clicks(findCachedView(ResourceIds.fr_user_profile_editor_introduction_item)).subscribe(new ProfileEditorClickListener<>(2, this)));
        disposables.add(RxView.clicks(findCachedView(R.id.fr_user_profile_editor_titlebar_back)).subscribe(new ProfileEditorClickListener<>(3, this)));
        disposables.add(RxView.clicks(findCachedView(ResourceIds.fr_user_profile_editor_profile)).subscribe(new AvatarOptionsConsumer<>(this)));

        disposables.add(viewModel.myInfo.toObservable(getViewLifecycleOwner()).subscribe(new UserProfileBinder<>(this)));
        // The profile image path after an upload or a delete.
        disposables.add(viewModel.nameMessage.toObservable(getViewLifecycleOwner()).subscribe(new ProfileEditConsumer<>(0, this)));
        disposables.add(viewModel.newName.toObservable(getViewLifecycleOwner()).subscribe(new ProfileEditConsumer<>(1, this)));
        viewModel.error.observe(getViewLifecycleOwner(), (Observer<Throwable>) error -> ErrorToaster.reportError$default(errorToast, error, false, 0, 6));
        // The profile is fetched on an IO thread each time the view is created. The result goes to
        // MyUserConsumer, and a failure goes to viewModel.error, which the observer above passes
        // to the error toaster.
        disposables.add(viewModel.userRepository.fetchMyProfile().subscribeOn(Schedulers.io())
                .subscribe(new MyUserConsumer<>(viewModel), viewModel.error));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picked image comes back as an ImageItem parcel, and only its path is used.
        if (requestCode == 1000) {
            ImageItem imageItem = data.getParcelableExtra("key_media_picked_item");
            if (imageItem != null) {
                uploadProfileImage(imageItem.path);
            }
            return;
        }
        String text = data.getStringExtra(UserProfileTextEditorActivity.Companion.getKEY_RESULT_TEXT());
        if (text == null) {
            return;
        }
        // 1001 and 1003 set their row directly, while 1002 goes through newName so that
        // ProfileEditConsumer mode 1 updates the nickname row.
        if (requestCode == 1001) {
            ((UserProfileEditorItemView) findCachedView(ResourceIds.fr_user_profile_editor_user_name_item)).setValue(text);
        } else if (requestCode == 1002) {
            userProfileEditorViewModel.newName.dispatchValue(text);
        } else if (requestCode == 1003) {
            ((UserProfileEditorItemView) findCachedView(ResourceIds.fr_user_profile_editor_introduction_item)).setValue(text);
        }
    }

    /** Uploads the picked image (POST /upload) and makes its upload path the profile image (PUT api/v1/user/profile). */
    @SuppressWarnings("unchecked")
    private void uploadProfileImage(String path) {
        // The chain checks that the path exists, uploads it, maps the result to its upload path
        // and sets that as the profile image, all on an IO thread. A failure at any step goes to
        // SaveErrorRelay, and success is ignored here. The chain is held by the view model's
        // disposables, so onDestroyView does not cancel an upload in progress.
        UserProfileEditorViewModel viewModel = userProfileEditorViewModel;
        viewModel.disposables.add(Single.fromCallable(new ExistingFileFilter<>(Collections.singletonList(path)))
                .flatMap(new UploadFilesMapper<>(viewModel))
                .map(new UploadPathMapper<>(new File(path)))
                .flatMap(new ProfileImageUploader<>(viewModel))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), new SaveErrorRelay<>(viewModel)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the container usable, so the next onViewCreated can add to
        // it again. The cache is dropped so that views of the old layout are not returned.
        disposables.clear();
        viewCache = null;
    }
}
