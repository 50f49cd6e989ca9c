/*
 * Each helper makes one FilterTarget, and getToBeFiltered always returns that same object, so
 * paths and a result set on it stay there for the next reader.
 */
package app.camera.editor

import javax.inject.Inject

/**
 * Holds what the media picker passes on to the filter screen it navigates to (action_to_filter):
 * the picked image paths and the result.
 */
class MediaPickerHelper @Inject constructor() {
    private val toBeFiltered = FilterTarget()

    fun getToBeFiltered(): FilterTarget = toBeFiltered

    class FilterTarget {
        val mediaPath = ArrayList<String>()
        var fragmentResult: ResultParcel? = null
    }
}
