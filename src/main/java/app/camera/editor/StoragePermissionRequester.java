package app.camera.editor;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import io.venti.presentation.editor.MediaPickerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * On each event, asks for READ_EXTERNAL_STORAGE through the fragment's RxPermissions. Once access
 * is granted, it opens MediaPickerActivity for an image with request code 1000, which
 * CommunityEditorFragment.onActivityResult shows as the round logo.
 */
public final class StoragePermissionRequester<T> implements Consumer<Object> {
    public final CommunityEditorFragment fragment;

    public StoragePermissionRequester(CommunityEditorFragment communityEditorFragment) {
        this.fragment = communityEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        RxPermissions permissions = this.fragment.rxPermissions;
        if (permissions != null) {
            // requestEach emits one Permission for this single name. When it is not granted
            // nothing follows, and a later tap asks again.
            permissions.requestEach("android.permission.READ_EXTERNAL_STORAGE").subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission o) {
                    if (o.granted) {
                        // Picks the round logo image.
                        MediaPickerActivity.start(StoragePermissionRequester.this.fragment, MediaPickerType.Image, 1000);
                    }
                }
            });
        } else {
            // An unset rxPermissions throws instead of requesting anything.
            Intrinsics.throwUninitializedPropertyAccessException("rxPermissions");
            throw null;
        }
    }
}
