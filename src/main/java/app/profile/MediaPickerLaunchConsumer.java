/*
 * For each Permission emitted, opens MediaPickerActivity in image mode from the settings fragment
 * held by the select-photo action, passing request code 1000.
 */
package app.profile;

import app.camera.editor.MediaPickerType;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

import io.venti.presentation.editor.MediaPickerActivity;

public final class MediaPickerLaunchConsumer<T> implements Consumer<Permission> {
    public final AvatarOptionsConsumer.SelectPhotoAction parent;

    public MediaPickerLaunchConsumer(AvatarOptionsConsumer.SelectPhotoAction selectPhotoAction) {
        this.parent = selectPhotoAction;
    }

    @Override
    public final void accept(Permission permission) {
        MediaPickerActivity.start(this.parent.fragment, MediaPickerType.IMAGE, 1000);
    }
}
