/*
 * Records the camera session into a cache file and hands the finished clip to the editor. When the
 * session is configured, it starts the preview, builds a VideoRecorder that writes a timestamped
 * MP4 under the cache, and restarts the recorder's renderers. The recorder's listener publishes
 * START on stateSubject. On stop, the current RecordState picks the path. DONE copies the file
 * into the shared Movies collection, reads its MediaStore row back and opens the effect editor
 * with it. RESET or EXIT clears recording state, deletes the file behind outputUri, then finishes
 * the activity or reopens the camera.
 */
package app.camera.editor

import android.content.ContentValues
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import io.venti.R
import app.camera.editor.CameraFragment.RecordState
import app.camera.editor.CameraFragment.TouchMode
import app.format.AppLogger
import io.venti.camera.encoder.MediaVideoEncoder as FrameSink
import io.venti.camera.encoder.MediaAudioEncoder as Overlay
import io.venti.camera.encoder.VideoRecorder
import io.venti.presentation.editor.CameraProgressView
import io.venti.presentation.editor.MediaSourceBookFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.IOException

/**
 * Holds no state of its own: every read and write goes to the fragment, and the requireContext and
 * requireView calls below throw if the fragment is detached when they run.
 */
class RecordingSessionCallback(private val fragment: CameraFragment) : CameraCaptureSession.StateCallback() {
    /**
     * Clears isRecording so the fragment does not treat a recording as running; the toast is
     * skipped when the fragment has no activity.
     */
    override fun onConfigureFailed(session: CameraCaptureSession) {
        fragment.isRecording = false
        fragment.activity?.let { Toast.makeText(it, "Failed", Toast.LENGTH_SHORT).show() }
    }

    override fun onConfigured(session: CameraCaptureSession) {
        // The session is stored before startPreview is called, so the fragment's captureSession
        // already refers to this session when the preview starts.
        fragment.captureSession = session
        fragment.startPreview()
        // runOnUiThread runs the block at once when already on the main thread, otherwise posts
        // it, so recorder setup always happens on the main thread.
        fragment.activity?.runOnUiThread {
            val dir = File("${fragment.requireContext().cacheDir}${File.separator}venti_effect")
            // mkdir creates only the last level of the path; cacheDir itself has to exist already.
            if (!dir.exists()) dir.mkdir()
            // One file per configured session, e.g. <cacheDir>/venti_effect/123456789.mp4. The
            // listener captures this path, so onStop copies exactly the file the recorder wrote.
            val ff =
                "${fragment.requireContext().cacheDir}${File.separator}venti_effect${File.separator}${System.currentTimeMillis()}.mp4"
            val listener = object : VideoRecorder.RecorderListener {
                override fun onStart() {
                    fragment.stateSubject.onNext(RecordState.START)
                }

                override fun onStop() {
                    // The state set before stopping decides the outcome: DONE keeps and publishes
                    // the clip, RESET or EXIT discards it, and any other value does nothing.
                    if (fragment.stateSubject.value == RecordState.DONE) {
                        // Rendering is turned off first, before the file copy and the MediaStore
                        // work below.
                        fragment.renderer.isActive = false
                        val tempFile = File(ff)
                        // Copy the temporary recording into the shared Movies collection
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val collection =
                                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            val values = ContentValues().apply {
                                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                                put(MediaStore.Video.Media.DISPLAY_NAME, tempFile.name)
                                put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                                put(MediaStore.Video.Media.IS_PENDING, true)
                            }
                            // A missing context or a null result from insert or openOutputStream
                            // ends in NullPointerException here.
                            fragment.outputUri =
                                fragment.context?.contentResolver?.insert(collection, values)
                                    ?: throw NullPointerException()
                            val outputStream = fragment.context?.contentResolver?.openOutputStream(
                                fragment.outputUri ?: throw NullPointerException(),
                                "w"
                            ) ?: throw NullPointerException()
                            // If the copy throws IOException, the trace is printed, the cache file
                            // is kept and the row is still marked not pending; the stream is
                            // closed in every case.
                            try {
                                FileUtils.copyFile(tempFile, outputStream)
                                tempFile.delete()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                outputStream.close()
                            }
                            // values still holds RELATIVE_PATH, DISPLAY_NAME and DATE_TAKEN, so
                            // the update rewrites those as well as clearing IS_PENDING.
                            values.put(MediaStore.Video.Media.IS_PENDING, false)
                            fragment.context?.contentResolver?.update(
                                fragment.outputUri ?: throw NullPointerException(),
                                values,
                                null,
                                null
                            )
                        } else {
                            // Before Android 10 the row names an absolute path through the DATA
                            // column, e.g. <external storage>/Movies/123456789.mp4, and the bytes
                            // are written through the content URI that insert returns.
                            val sdCard = Environment.getExternalStorageDirectory();
                            val pathFile =
                                "${sdCard.path}${File.separator}${Environment.DIRECTORY_MOVIES}${File.separator}${tempFile.name}"
                            val values = ContentValues()
                            values.put(MediaStore.Video.Media.DATA, pathFile)
                            values.put(MediaStore.Video.Media.DISPLAY_NAME, tempFile.name)
                            // In this branch a null insert result is stored in outputUri as is and
                            // only fails when the stream is opened.
                            fragment.outputUri = fragment.context?.contentResolver?.insert(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                            val outputStream = fragment.context?.contentResolver?.openOutputStream(
                                fragment.outputUri
                                    ?: throw NullPointerException()
                            )
                            try {
                                FileUtils.copyFile(tempFile, outputStream)
                                tempFile.delete()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                outputStream?.close()
                            }
                            // The scan broadcast carries the content URI from insert, not a file
                            // URI.
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = fragment.outputUri ?: throw NullPointerException()
                            fragment.context?.sendBroadcast(intent)
                        }
                        // Reading the row back runs on the Default dispatcher; only the UI work
                        // afterwards switches to Main.
                        CoroutineScope(Dispatchers.Default).launch {
                            AppLogger.log("outputuri: ${fragment.outputUri}")
                            val uri = fragment.outputUri ?: throw NullPointerException()
                            val cursor = fragment.context?.contentResolver?.query(
                                uri,
                                null,
                                null,
                                null,
                                null
                            )
                            // Only the first row is used; a failed query or an empty result gives
                            // a null item.
                            val item = if (cursor != null && cursor.moveToFirst()) {
                                // getColumnIndex returns -1 for a column the row lacks; the
                                // indexes are passed on to binder unchanged.
                                val idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                                val fileIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                                val displayNameIndex =
                                    cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                                val dateAddedIndex =
                                    cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                                val mimeTypeIndex =
                                    cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)
                                val widthIndex = cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)
                                val heightIndex =
                                    cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)
                                // Duration comes from the file itself, not from MediaStore: a
                                // METADATA_KEY_DURATION of "4500" becomes 4500L, and a missing key
                                // gives 0L.
                                val mmr = MediaMetadataRetriever()
                                mmr.setDataSource(
                                    fragment.requireContext(),
                                    uri
                                )
                                val duration =
                                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                        ?.toLong()
                                        ?: 0L
                                mmr.release()
                                // The block calls binder on the cursor with the column indexes and
                                // the duration; whatever buildMediaItem returns is the item given
                                // to the editor.
                                buildMediaItem {
                                    cursor.binder(
                                        displayNameIndex,
                                        idIndex,
                                        fileIndex,
                                        mimeTypeIndex,
                                        dateAddedIndex,
                                        widthIndex,
                                        heightIndex,
                                        duration
                                    )
                                }
                            } else null
                            // With no item nothing below runs: the state stays DONE, outputUri
                            // stays set and the camera stays open.
                            if (item != null) {
                            withContext(Dispatchers.Main) {
                                // The bundle carries the item under "media_item" and
                                // MediaSource.CAMERA under "media_source" for the effect editor.
                                val bundle = Bundle()
                                bundle.putParcelable("media_item", item)
                                bundle.putSerializable("media_source", MediaSource.CAMERA)
                                // Timer, flags, URI and crop region are reset so the next
                                // recording starts from zero; durationSubject gets the 0 so its
                                // observers update.
                                fragment.modeSubject.onNext(TouchMode.NONE)
                                fragment.elapsedMillis = 0
                                fragment.durationSubject.onNext(fragment.elapsedMillis)
                                fragment.lastTickTime = 0
                                fragment.isRecording = false
                                fragment.isPaused = false
                                fragment.outputUri = null
                                fragment.cropRegion = null
                                fragment.requireView()
                                    .findViewById<CameraProgressView>(R.id.fr_camera_progress)
                                    .progressView.reset()
                                // The camera is closed before the editor is opened, and RESET is
                                // published last, after the switch.
                                fragment.closeCamera()
                                fragment.contentEditorViewModel.openFragment(
                                    MediaSourceBookFragment.EditorType.EFFECT_EDITOR,
                                    bundle
                                )
                                fragment.stateSubject.onNext(RecordState.RESET)
                            }
                            }
                        }
                    } else if (fragment.stateSubject.value == RecordState.RESET || fragment.stateSubject.value == RecordState.EXIT) {
                        // RESET and EXIT share this reset of timer and flags; they differ only in
                        // what happens after the camera closes.
                        fragment.modeSubject.onNext(TouchMode.NONE)
                        fragment.elapsedMillis = 0
                        fragment.durationSubject.onNext(fragment.elapsedMillis)
                        fragment.lastTickTime = 0
                        fragment.isRecording = false
                        fragment.isPaused = false
                        // Discard the file of the abandoned recording
                        CoroutineScope(Dispatchers.IO).launch {
                            // This IO job and the Main job below start together and run
                            // independently, with only the 500 ms pause between them. outputUri is
                            // cleared at the end whether or not a row was found.
                            delay(500)
                            fragment.outputUri?.let { uri ->
                                val cursor = fragment.requireContext().contentResolver.query(
                                    uri,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                // The file is located through the row's DATA path and deleted from
                                // disk; the MediaStore row itself is not removed here.
                                if (cursor != null && cursor.moveToFirst()) {
                                    val fileIndex =
                                        cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                                    val path = cursor.getString(fileIndex)
                                    val file = File(path)
                                    if (file.exists()) file.delete()
                                    cursor.close()
                                }
                            }
                            fragment.outputUri = null
                        }
                        CoroutineScope(Dispatchers.Main).launch {
                            fragment.closeCamera()
                            // EXIT ends the activity; RESET reopens the last camera at 1280x720
                            // and clears the progress bar.
                            if (fragment.stateSubject.value == RecordState.EXIT) {
                                fragment.activity?.finish()
                            } else if (fragment.stateSubject.value == RecordState.RESET) {
                                // The !! requires cameraViewModel.queryEvents to hold a value at
                                // this point; a null throws.
                                val lastCameraId =
                                    fragment.cameraViewModel.queryEvents.value!!
                                fragment.openCamera(
                                    1280,
                                    720,
                                    lastCameraId
                                )
                                fragment.requireView()
                                    .findViewById<CameraProgressView>(R.id.fr_camera_progress)
                                    .progressView.reset()
                            }
                        }
                    }
                }
            }
            // The recorder writes to ff and reports to the listener above; storing it replaces any
            // earlier recorder on the fragment.
            fragment.videoRecorder = VideoRecorder(ff, listener)
            // FrameSink and Overlay are built against the new recorder with the oriented video
            // size and the fragment's encoderListener; their instances are not kept here.
            FrameSink(fragment.videoRecorder, fragment.encoderListener, fragment.getOrientedVideoSize().width, fragment.getOrientedVideoSize().height)
            Overlay(fragment.videoRecorder, fragment.encoderListener)
            // Renderers are stopped and then started, in that order; the safe calls skip any
            // renderer that is null.
            fragment.videoRecorder?.apply {
                primaryRenderer?.stop()
                secondaryRenderer?.stop()
            }
            fragment.videoRecorder?.apply {
                primaryRenderer?.start()
                secondaryRenderer?.start()
            }
        }
    }
}
