package app.camera.editor;

import android.os.Bundle;
import android.os.Parcelable;

import app.media.ImageItem;
import app.media.MediaItem;
import app.media.VideoItem;

import io.venti.presentation.editor.MediaSourceBookFragment;

import java.util.ArrayList;

/**
 * When an event arrives, opens the effect editor for the first selected gallery item; the event's
 * value is ignored. With no selection, nothing happens. An item that fails isMediaValid goes to
 * onInvalidMedia, and the editor is not opened. A video or image item travels in a bundle under
 * media_item, with GALLERY under media_source. Any other item type gets an empty bundle.
 */
public final class MediaSelectionConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final GalleryPickerFragment fragment;

    public MediaSelectionConsumer(GalleryPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle;
        MediaSource mediaSource = MediaSource.GALLERY;
        // getSelectedItems is cast to ArrayList here, so anything else it returns makes this line
        // throw ClassCastException.
        if (!((ArrayList) this.fragment.getViewModel().getSelectedItems()).isEmpty()) {
            SelectableMediaItem selected = kotlin.collections.CollectionsKt.first(this.fragment.getViewModel().getSelectedItems());
            if (!GalleryPickerFragment.isMediaValid(this.fragment, selected.mediaItem)) {
                GalleryPickerFragment.onInvalidMedia(this.fragment, selected.mediaItem);
                return;
            }
            MediaItem mediaItem = selected.mediaItem;
            if (mediaItem instanceof VideoItem) {
                Bundle videoBundle = new Bundle();
                videoBundle.putParcelable("media_item", (Parcelable) selected.mediaItem);
                videoBundle.putSerializable("media_source", mediaSource);
                bundle = videoBundle;
            } else if (mediaItem instanceof ImageItem) {
                Bundle imageBundle = new Bundle();
                imageBundle.putParcelable("media_item", (Parcelable) selected.mediaItem);
                imageBundle.putSerializable("media_source", mediaSource);
                bundle = imageBundle;
            } else {
                bundle = new Bundle();
            }
            // contentEditorViewModel must be set before a valid selection arrives, or Kotlin's
            // uninitialized-property exception is thrown.
            PublishViewModel publishViewModel = this.fragment.contentEditorViewModel;
            if (publishViewModel != null) {
                publishViewModel.openFragment(MediaSourceBookFragment.EditorType.EFFECT_EDITOR, bundle);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentEditorViewModel");
                throw null;
            }
        }
    }
}
