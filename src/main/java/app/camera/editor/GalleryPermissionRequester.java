/*
 * On each event, asks for READ_EXTERNAL_STORAGE through the fragment's RxPermissions. When access
 * is granted, it opens MediaPickerActivity for an image with request code 1001, which
 * CommunityEditorFragment.onActivityResult loads into the background.
 */
package app.camera.editor;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import io.venti.presentation.editor.MediaPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryPermissionRequester<T> implements Consumer<Object> {
    public final CommunityEditorFragment fragment;

    public GalleryPermissionRequester(CommunityEditorFragment communityEditorFragment) {
        this.fragment = communityEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        RxPermissions permissions = this.fragment.rxPermissions;
        if (permissions != null) {
            // requestEach emits one Permission for the one name requested. A denial does nothing,
            // so the picker does not open.
            permissions.requestEach("android.permission.READ_EXTERNAL_STORAGE").subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission o) {
                    if (o.granted) {
                        // Picks the background image.
                        MediaPickerActivity.start(GalleryPermissionRequester.this.fragment, MediaPickerType.Image, 1001);
                    }
                }
            });
        } else {
            // An unset rxPermissions throws before any request is made.
            Intrinsics.throwUninitializedPropertyAccessException("rxPermissions");
            throw null;
        }
    }
}
