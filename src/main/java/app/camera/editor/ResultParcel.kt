package app.camera.editor

/**
 * What the media picker hands to the filter screen with its selection: a request code and the
 * selected items.
 */
class ResultParcel(val requestCode: Int, val items: List<SelectableMediaItem>)
