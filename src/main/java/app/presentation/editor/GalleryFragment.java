package app.presentation.editor;

import app.common.ui.BaseFragment;

/**
 * The gallery page of the media source book. Its picker screen (GalleryPickerFragment, with
 * CloseEditorClickListener, MediaListConsumer, MediaSelectionConsumer and VideoScrollListener in
 * app/camera/editor) is not in the build yet, so the page is empty; it receives the page height
 * under "key_assigned_height".
 */
public final class GalleryFragment extends BaseFragment {
}
