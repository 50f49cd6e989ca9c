package app.presentation.editor;

import app.camera.editor.GalleryPickerFragment;

/**
 * The gallery page of the media source book. Its picker screen (GalleryPickerFragment, with
 * CloseEditorClickListener, MediaListConsumer, MediaSelectionConsumer and VideoScrollListener in
 * app/camera/editor) is this page under the name the book creates; it receives the page height
 * under "key_assigned_height".
 */
public final class GalleryFragment extends GalleryPickerFragment {
}
