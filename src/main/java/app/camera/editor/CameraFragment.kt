package app.camera.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.net.Uri
import android.opengl.EGL14
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.venti.R
import io.venti.VentiApp
import io.venti.camera.encoder.MediaVideoEncoder
import io.venti.camera.encoder.Renderer
import io.venti.camera.encoder.VideoRecorder
import io.venti.camera.render.CameraRenderer
import app.format.AppLogger
import app.format.CountDownHelper
import io.venti.format.FileDeleter
import app.lifecycle.SafeLiveData
import io.venti.presentation.editor.camera.CameraRecordButton
import app.common.ui.BaseFragment
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import k3.i.a.d.e.o.r
import unnamed.ToastConsumer

/**
 * Hosts a camera preview that is drawn through a GL renderer, and records video from it. The
 * record button, close button and a 10 ms watchdog timer feed Rx subjects and a SafeLiveData state
 * stream, which are observed on the main thread. Camera2 callbacks run on a background
 * HandlerThread, and cameraLock orders opening against closing.
 */
class CameraFragment : BaseFragment(), CountDownHelper.Listener {
    /**
     * States dispatched through stateSubject. The fragment's own handler in onViewCreated acts
     * only on PAUSE (sets isPaused) and EXIT (finishes or stops the recorder); every state also
     * passes through CameraStateConsumer first.
     */
    enum class RecordState(@JvmField val label: String) {
        START("start"),
        PAUSE("pause"),
        RESUME("resume"),
        RESET("reset"),
        DONE("done"),
        EXIT("exit")
    }

    /**
     * Emitted into modeSubject by startRecording (ONE_PRESS, from the record button) and
     * resumeRecording (LONG_PRESS); each emission resets the crop region and zoom. Nothing in this
     * class emits NONE.
     */
    enum class TouchMode(val label: String) {
        ONE_PRESS("one_press"),
        LONG_PRESS("long_press"),
        NONE("none")
    }

    companion object {}
    /**
     * Null when no recorder is held. The EXIT handler uses this to choose between finishing the
     * activity and stopping the recording, and onTick2 clears it once the time limit is passed.
     */
    @JvmField internal var videoRecorder: VideoRecorder? = null
    /**
     * Replays the latest size to late subscribers. Each value is debounced and paired with the
     * current camera id to close and reopen the camera at that size.
     */
    @JvmField val previewSizeSubject = BehaviorSubject.create<Size>()
    /**
     * Observed through toObservable(this) in onViewCreated; every dispatched state is handled on
     * the main thread.
     */
    @JvmField internal val stateSubject = SafeLiveData<RecordState>()
    val modeSubject = BehaviorSubject.create<TouchMode>()
    /**
     * Carries the time of each ACTION_DOWN on the record button; throttled and filtered in
     * onViewCreated before it toggles recording.
     */
    private val startSubject = PublishSubject.create<Long>()
    /**
     * Each emission resumes recording in LONG_PRESS mode.
     */
    private val resumeSubject = PublishSubject.create<Long>()
    lateinit var cameraViewModel: CommunityViewModel
    lateinit var contentEditorViewModel: PublishViewModel
    lateinit var cameraConfig: CameraConfig
    internal lateinit var renderer: CameraRenderer
    /**
     * Zero means no tick has arrived yet, so onTick2 only records the time on its first call and
     * starts measuring from the second.
     */
    var lastTickTime = 0L
    /**
     * Recorded time in milliseconds, excluding paused spans. It drives the duration label and the
     * 60000 ms limit in onTick2.
     */
    var elapsedMillis = 0L
    val durationSubject = PublishSubject.create<Long>()
    /**
     * Created in onViewCreated, restarted in onResume and cancelled in onPause; its ticks arrive
     * in onTick2.
     */
    private var watchdogTimer: CountDownHelper? = null
    private var zoomStart = 0f
    private var zoomLevel = 0f
    /**
     * Null means no crop is requested. It is cleared by every mode change and by closeCamera, and
     * it is copied into the record request when it is set.
     */
    var cropRegion: Rect? = null

    override fun onFinished() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tall screens get fragment_camera; others get fragment_camera_full, whose top content is
        // padded below the status bar in onViewCreated.
        return when (isTallScreen()) {
            true -> inflater.inflate(R.layout.fragment_camera, container, false)
            false -> inflater.inflate(R.layout.fragment_camera_full, container, false)
        }
    }

    /**
     * Stops any recording, deletes the file behind outputUri and removes the venti_effect cache
     * directory, so recorded output does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoRecorder?.stop()
        // The file path is read from the "_data" column of the first row. If the query returns
        // null or no rows, nothing is deleted.
        outputUri?.let { uri ->
            val cursor = requireContext().contentResolver.query(uri, null, null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex("_data")
                val fichier = File(cursor.getString(columnIndex))

                if (fichier.exists()) {
                    fichier.delete()
                }
            }
            // Closed whether or not a row was found.
            cursor?.close()
        }
        val videoPath = "${requireContext().cacheDir}${File.separator}venti_effect"
        val directory = File(videoPath)
        if (directory.exists()) {
            FileDeleter.delete(directory)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here as well ends a recording as soon as the view is gone, before onDestroy.
        videoRecorder?.stop()
    }

    /** The view with this id in the fragment's layout (the Java consumers look views up by it). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Builds the renderer, adjusts margins to the screen shape, wires the buttons, picks a camera
     * once, and subscribes the recording streams. The streams are subscribed only while
     * cameraViewModel.loading is still false, which is then set to true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<GLSurfaceView>(R.id.fr_camera_gl_surface).let {
            // renderer is lateinit and is used by the camera callbacks, the encoder listener and
            // startRecording, so it must be created before any camera opens.
            renderer = CameraRenderer(it, ProgressSizeListener(this))
        }
        val safeArgs = arguments
        // Tall layout: the bottom margin comes from the "key_margin_bottom" argument (0 when there
        // are no arguments), and the top margin equals the status bar height.
        if (isTallScreen()) {
            view.findViewById<ConstraintLayout>(R.id.fr_camera_parent).let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = safeArgs?.getInt("key_margin_bottom") ?: 0
                val resourceId = requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
                params.topMargin = requireContext().resources.getDimensionPixelSize(resourceId)
            }
            cameraViewModel.visibleSubject.onNext(false)
        } else {
            // Full layout: only the bottom controls get the argument's bottom margin; the status
            // bar offset is applied as padding further down.
            view.findViewById<ConstraintLayout>(R.id.fr_camera_bottoms).let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = safeArgs?.getInt("key_margin_bottom") ?: 0
            }
            cameraViewModel.visibleSubject.onNext(true)
        }

        // Only ACTION_DOWN emits a timestamp. Returning true consumes the whole gesture, so moves
        // and releases have no effect.
        view.findViewById<CameraRecordButton>(R.id.fr_camera_record).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                startSubject.onNext(System.currentTimeMillis())
            }
            true
        }

        // Every touch on the preview is consumed and ignored.
        view.findViewById<GLSurfaceView>(R.id.fr_camera_gl_surface).setOnTouchListener { _, _ ->
            true
        }

        // Runs with a 10 ms interval and a Long.MAX_VALUE length; each interval calls onTick2,
        // which measures recording time.
        watchdogTimer = CountDownHelper(Long.MAX_VALUE, 10L, this@CameraFragment).also { it.startTimer() }
        // Same one-decimal form that CameraDurationConsumer writes once more than 2 seconds are
        // recorded.
        view.findViewById<TextView>(R.id.fr_camera_duration).text = String.format("0.0")

        r.x(view.findViewById<ImageView>(R.id.fr_camera_rotate))
            .doOnNext {
                ToastConsumer<Any>(0, this).accept(it)
            }
            .subscribe()

        r.x(view.findViewById<ImageView>(R.id.fr_camera_save))
            .doOnNext {
                ToastConsumer<Any>(1, this).accept(it)
            }
            .subscribe()

        // EXIT goes through stateSubject, so the close button is handled by the state observer
        // below.
        r.x(view.findViewById<ImageView>(R.id.fr_camera_close))
            .doOnNext {
                stateSubject.dispatchValue(RecordState.EXIT)
            }
            .subscribe()

        // If getIdentifier returns 0 (no status bar dimen), the existing top padding is kept.
        if (!isTallScreen()) {
            val context = requireContext()
            val topContent = view.findViewById<ConstraintLayout>(R.id.fr_camera_top_content)
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            topContent.setPadding(
                topContent.paddingLeft,
                when (id > 0) {
                    true -> context.resources.getDimensionPixelSize(id)
                    false -> topContent.paddingTop
                } + 0,
                topContent.paddingRight,
                topContent.paddingBottom
            )
        }

        // Cameras are enumerated only while both lists are empty, so this runs once per view
        // model. Front ids go to selectedIds and back ids to selectedNames. groupName and groupId
        // take the first front or back camera, in cameraIdList order, that offers 1280x720 for
        // MediaRecorder.
        if (cameraViewModel.selectedIds.isEmpty() && cameraViewModel.selectedNames.isEmpty()) {
            val manager = (cameraViewModel.context as VentiApp).getSystemService(Context.CAMERA_SERVICE) as CameraManager

            for (cameraId in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(cameraId)
                val configurationMap = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]!!
                val currentCameraFacing = characteristics.get(CameraCharacteristics.LENS_FACING)

                when (currentCameraFacing) {
                    CameraCharacteristics.LENS_FACING_FRONT -> {
                        cameraViewModel.selectedIds.add(cameraId)
                        if (cameraViewModel.groupName == null) {
                            for (outputSize in configurationMap.getOutputSizes(MediaRecorder::class.java)) {
                                if (outputSize.width == 1280 && outputSize.height == 720) {
                                    cameraViewModel.groupName = cameraId
                                }
                            }
                        }
                    }
                    CameraCharacteristics.LENS_FACING_BACK -> {
                        cameraViewModel.selectedNames.add(cameraId)
                        if (cameraViewModel.groupId == null) {
                            for (outputSize in configurationMap.getOutputSizes(MediaRecorder::class.java)) {
                                if (outputSize.width == 1280 && outputSize.height == 720) {
                                    cameraViewModel.groupId = cameraId
                                }
                            }
                        }
                    }
                }
            }
            // Preference order: a back camera with 1280x720, then the first back camera, then the
            // first front camera. Example: back "0" lacking 1280x720 and front "1" having it gives
            // groupId null and selectedNames ["0"], so "0" is dispatched.
            if (cameraViewModel.groupId != null) {
                cameraViewModel.queryEvents.dispatchValue(cameraViewModel.groupId!!)
            } else if (cameraViewModel.selectedNames.isNotEmpty()) {
                cameraViewModel.queryEvents.dispatchValue(cameraViewModel.selectedNames.first())
            } else if (cameraViewModel.selectedIds.isNotEmpty()) {
                cameraViewModel.queryEvents.dispatchValue(cameraViewModel.selectedIds.first())
            } else {
                // With no camera, no id is dispatched, so the combineLatest below never emits and
                // no camera is opened; only the Crashlytics report records the failure.
                val exception = RuntimeException("Failed to find camera")
                FirebaseCrashlytics.getInstance().log("")
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }

        stateSubject.toObservable(this)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CameraStateConsumer<Any>(this))
            .doOnNext {
                when (it) {
                    RecordState.START -> {
                    }

                    RecordState.PAUSE -> {
                        // isPaused stops onTick2 from adding time until resumeRecording clears it.
                        isPaused = true
                    }

                    RecordState.RESUME -> {
                    }

                    RecordState.RESET -> {
                    }

                    RecordState.DONE -> {
                    }

                    RecordState.EXIT -> {
                        // The close button: with nothing recording the camera closes at once; a recording is
                        // stopped first, and the recorder's stop closes the camera on EXIT.
                        if (videoRecorder == null) activity?.finish() else videoRecorder?.stop()
                    }
                }
            }
            .subscribe()

        if (!cameraViewModel.loading.get()) {
            // The debounce collapses size changes that come within 500 ms of each other into the
            // last one. combineLatest emits only after both a size and a camera id exist, then
            // again on each new value of either. The consumer reopens the camera before the logger
            // runs.
            previewSizeSubject.debounce(500, TimeUnit.MILLISECONDS)
                .let { sizeObservable ->
                    Observable.combineLatest(
                        sizeObservable,
                        cameraViewModel.queryEvents.toAlwaysObservable(),
                        SizeAndTextPairer.INSTANCE
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(SizeAndTextConsumer(this))
                .doOnNext(SizeAndTextLogger(this))
                .subscribe()

            // Resets zoom and crop and pushes a null crop to the current request. It relies on
            // previewRequestBuilder having been set by onOpened, since that field is lateinit.
            modeSubject.observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    cropRegion = null
                    zoomLevel = 0f
                    previewRequestBuilder.set(
                        CaptureRequest.SCALER_CROP_REGION,
                        cropRegion
                    )
                    captureSession?.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler)
                }
                .subscribe()

            // throttleFirst passes the first press and drops any others within 500 ms. Example:
            // presses at 0, 300 and 600 ms let through 0 and 600. A press then pauses an active
            // recording or starts a new one.
            startSubject.throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    // Only recording from a visible preview will be allowed.
                    // This prevents allowing recording events to start before the
                    // preview session closes or while it is unavailable.
                    isRecording || captureSession != null
                }
                .doOnNext {
                    when (isRecording) {
                        true -> stateSubject.dispatchValue(RecordState.PAUSE)
                        false -> startRecording(TouchMode.ONE_PRESS)
                    }
                }.subscribe()

            resumeSubject.observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    resumeRecording(TouchMode.LONG_PRESS)
                }
                .subscribe()

            // Only values above 2000 ms reach the label, so it shows "0.0" and then jumps to about
            // "2.0".
            durationSubject.observeOn(AndroidSchedulers.mainThread())
                .filter(DurationPredicate.INSTANCE)
                .doOnNext(CameraDurationConsumer(this))
                .subscribe()

            cameraViewModel.loading.set(true)
        }
    }

    // <editor-fold desc=Camera>
    var outputUri: Uri? = null
    private var frameStartTime: Long = 0
    /**
     * Set in onOpened and cleared on disconnect, on error and in closeCamera. While it is null,
     * startPreview and startRecording return at once.
     */
    private var cameraDevice: CameraDevice? = null
    /**
     * Closed and nulled by closeCaptureSession before each new session is created. The
     * record-button filter treats null as "no usable preview".
     */
    var captureSession: CameraCaptureSession? = null

    /** An additional thread for running tasks that shouldn't block the UI. */
    private var backgroundThread: HandlerThread? = null

    /** A [Handler] for running tasks in the background.  */
    private var backgroundHandler: Handler? = null

    /**
     * The [android.util.Size] of the camera preview.
     */
    private lateinit var previewSize: Size

    /**
     * Orientation of the camera sensor in degrees.
     */
    private var sensorOrientation = 0

    /**
     * The [android.util.Size] of video recording.
     */
    private lateinit var videoSize: Size

    /**
     * Replaced with a TEMPLATE_PREVIEW request in onOpened and with a TEMPLATE_RECORD request in
     * startRecording; the mode observer and startPreview reuse whichever is current.
     */
    private lateinit var previewRequestBuilder: CaptureRequest.Builder
    var isRecording = false
    var isPaused = false

    /**
     * A [Semaphore] to prevent the app from exiting before closing the camera.
     */
    private val cameraLock = Semaphore(1)

    /**
     * A fresh background thread is started on every resume. openCamera and the capture sessions
     * post their callbacks to backgroundHandler, so it must exist before a camera opens.
     */
    override fun onResume() {
        super.onResume()
        watchdogTimer?.startTimer()
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
    }

    /**
     * The camera is closed first (closeCamera waits on cameraLock), then the thread is quit and
     * joined so no camera callback runs afterwards. The handler references are cleared only if the
     * join is not interrupted.
     */
    override fun onPause() {
        watchdogTimer?.cancelTimer()
        closeCamera()
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            AppLogger.error(e.toString())
        }
        super.onPause()
    }

    /**
     * Maps the view rectangle onto the preview buffer with width and height swapped. Example: view
     * 1080x1920, preview 1280x720, ROTATION_90 (value 1): bufferRect is 720x1280, scale =
     * max(1920/720, 1080/1280) ≈ 2.667, and the rotation is 90 * (1 - 2) = -90 degrees.
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val activity = activity
        // When detached from an activity, there is no display rotation to read.
        if (null == activity) {
            return
        }
        val rotation = activity.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0.toFloat(), 0.toFloat(), viewWidth.toFloat(), viewHeight.toFloat())
        val bufferRect = RectF(
            0.toFloat(),
            0.toFloat(),
            previewSize.height.toFloat(),
            previewSize.width.toFloat()
        )
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        // For ROTATION_0 and ROTATION_180 the matrix stays identity.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = Math.max(
                viewHeight.toFloat() / previewSize.height,
                viewWidth.toFloat() / previewSize.width
            )
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        }
    }

    /**
     * Each callback releases the cameraLock permit taken in openCamera, so a later closeCamera or
     * openCamera can proceed. These run on backgroundHandler.
     */
    private val cameraStateCallback: CameraDevice.StateCallback =
        object : CameraDevice.StateCallback() {
            override fun onOpened(currentCameraDevice: CameraDevice) {
                AppLogger.debug("statecallback onOpened camdev: $currentCameraDevice")
                // This method is called when the camera is opened.  We start camera preview here.
                cameraLock.release()
                cameraDevice = currentCameraDevice
                try {
                    // Any session left from a previous device is closed before the new device
                    // builds its request.
                    closeCaptureSession()
                    cameraDevice?.let {
                        previewRequestBuilder = it.createCaptureRequest(
                            CameraDevice.TEMPLATE_PREVIEW
                        )
                        // The texture's buffer must match previewSize before it is wrapped in a
                        // Surface, or the camera would deliver frames at another size.
                        renderer.surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)
                        val previewSurface = Surface(renderer.surfaceTexture)
                        previewRequestBuilder.addTarget(previewSurface)
                        // Create a capture session for camera preview here.
                        it.createCaptureSession(
                            listOf(previewSurface),
                            CameraSessionCallback(this@CameraFragment),
                            backgroundHandler
                        )
                    }
                } catch (e: CameraAccessException) {
                    AppLogger.error(e.toString())
                }

                // Uses the GL view's current size rather than the size passed to openCamera.
                configureTransform(requireView().findViewById<GLSurfaceView>(R.id.fr_camera_gl_surface).width, requireView().findViewById<GLSurfaceView>(R.id.fr_camera_gl_surface).height)
            }

            // Disconnection drops the device but keeps the activity; onError below also finishes
            // the activity.
            override fun onDisconnected(currentCameraDevice: CameraDevice) {
                cameraLock.release()
                currentCameraDevice.close()
                cameraDevice = null
            }

            override fun onError(currentCameraDevice: CameraDevice, error: Int) {
                AppLogger.debug("statecallback onError $error")
                cameraLock.release()
                currentCameraDevice.close()
                cameraDevice = null
                activity?.finish()
            }
        }

    /**
     * Compares two `Size`s based on their areas.
     */
    class SizeAreaComparator : Comparator<Size> {
        // We cast here to ensure the multiplications won't overflow.
        override fun compare(lhs: Size, rhs: Size) =
            java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
    }

    /**
     * Opens the camera specified by [cameraId].
     */
    @SuppressLint("MissingPermission")
    fun openCamera(width: Int, height: Int, cameraId: String) {
        // Precondition: onResume must have created backgroundHandler. The lock taken below stays
        // held until a state callback releases it.
        AppLogger.debug("openCamera width: $width, height: $height, cameraID: $cameraId")
        // Nothing is opened for a detached or finishing activity.
        if (null == activity || activity!!.isFinishing) return

        val manager = activity!!.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Waits up to 5 s for any pending open or close. A timeout throws out of this method,
            // because only the three catches below are handled.
            if (!cameraLock.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }

            val characteristics = manager.getCameraCharacteristics(cameraId)
            val map = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                ?: throw RuntimeException("Cannot get available preview/video sizes")
            sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION]!!
            // The video size is chosen first; the preview size is then filtered to the same aspect
            // ratio.
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
            previewSize =
                chooseBigEnoughSize(map.getOutputSizes(SurfaceTexture::class.java), width, height, videoSize)

            configureTransform(width, height)
            // Callbacks are delivered on the background handler, so the main thread can wait on the lock.
            manager.openCamera(cameraId, cameraStateCallback, backgroundHandler)

        } catch (e: CameraAccessException) {
            // An access failure shows a toast and finishes the activity. A NullPointerException is
            // only logged, and an interruption is rethrown as a RuntimeException.
            Toast.makeText(activity, "Cannot access the camera.", Toast.LENGTH_SHORT).show()
            activity?.finish()
        } catch (e: NullPointerException) {
            AppLogger.error("NullPointerException: $e")
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera opening.")
        }
    }

    /**
     * Connects a video encoder to the GL renderer once it is prepared, and disconnects it on
     * release. Encoders that are not MediaVideoEncoder are ignored.
     */
    val encoderListener = object : Renderer.Listener {
        override fun onPrepared(encoder: Renderer?) {
            AppLogger.debug("prepared: $encoder")
            if (encoder is MediaVideoEncoder) {
                // queueEvent runs the block on the GL thread, where eglGetCurrentContext returns
                // the renderer's context, so the encoder shares it and the texture. The renderer's
                // monitor is held while both are set.
                requireView().findViewById<GLSurfaceView>(R.id.fr_camera_gl_surface).queueEvent {
                    // called on GL thread
                    synchronized(renderer) {
                        encoder.attachContext(EGL14.eglGetCurrentContext(), renderer.textureId)
                        renderer.frameSink = encoder as MediaVideoEncoder
                    }
                }
            }
        }

        override fun onReleased(encoder: Renderer?) {
            if (encoder is MediaVideoEncoder) {
                renderer.frameSink = null
            }
        }
    }

    /**
     * Swaps the dimensions for sensors mounted at 90 or 270 degrees. Example: videoSize 1280x720
     * with sensorOrientation 90 gives 720x1280.
     */
    fun getOrientedVideoSize(): Size {
        return if (sensorOrientation == 90 || sensorOrientation == 270) {
            Size(videoSize.height, videoSize.width)
        } else {
            Size(videoSize.width, videoSize.height)
        }
    }

    /**
     * Start the camera preview.
     */
    fun startPreview() {
        // Does nothing until onOpened has set cameraDevice.
        if (null == cameraDevice) return

        try {
            previewRequestBuilder.set(
                CaptureRequest.CONTROL_MODE,
                CameraMetadata.CONTROL_MODE_AUTO
            )

            val thread = HandlerThread("CameraPreview")
            thread.start()
            thread.quitSafely()
            captureSession?.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler)
        } catch (e: CameraAccessException) {
            AppLogger.error(e.toString())
        }
    }

    /**
     * Swaps the preview session for a record session. The new TEMPLATE_RECORD request targets only
     * the renderer's surface, keeps any crop region, and marks the renderer as recording.
     * RecordingSessionCallback receives the new session on backgroundHandler.
     */
    fun startRecording(startingMode: TouchMode) {
        if (null == cameraDevice) return
        isRecording = true
        modeSubject.onNext(startingMode)
        FirebaseCrashlytics.getInstance().log("start camera recording")

        try {
            closeCaptureSession()
            val previewSurface = Surface(renderer.surfaceTexture)
            val surfaces = ArrayList<Surface>().apply { add(previewSurface) }
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
                addTarget(previewSurface)
                cropRegion?.also { set(CaptureRequest.SCALER_CROP_REGION, it) }
            }
            renderer.recording = true
            cameraDevice?.createCaptureSession(surfaces, RecordingSessionCallback(this), backgroundHandler)
        } catch (e: CameraAccessException) {
            AppLogger.error(e.toString())
        } catch (e: IOException) {
            AppLogger.error(e.toString())
        }
    }

    /**
     * Clears the pause flag, so onTick2 counts time again, and announces RESUME through
     * stateSubject. It then releases the recorder's video and audio renderers when they exist.
     */
    private fun resumeRecording(startingMode: TouchMode) {
        isPaused = false
        modeSubject.onNext(startingMode)
        stateSubject.dispatchValue(RecordState.RESUME)
        videoRecorder?.videoRenderer?.release()
        videoRecorder?.audioRenderer?.release()
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Resets zoom and crop, then blocks on cameraLock until any open in progress has reached a
     * state callback. The session is closed before the device. The permit is released in finally,
     * so a later openCamera can acquire it.
     */
    fun closeCamera() {
        try {
            zoomLevel = 0f
            cropRegion = null
            cameraLock.acquire()
            closeCaptureSession()
            cameraDevice?.close()
            cameraDevice = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            cameraLock.release()
        }
    }

    private fun closeCaptureSession() {
        captureSession?.close()
        captureSession = null
    }

    /**
     * Called every 10 ms by the watchdog. Wall-clock deltas are added only while recording and not
     * paused. Example: ticks at 1000, 1010 and 1025 ms add 10 and then 15, giving 25. Above 60000
     * ms, DONE is dispatched and the recorder is stopped and dropped.
     */
    override fun onTick2(elapsedUtilFinish: Long) {
        if (lastTickTime == 0L) {
            lastTickTime = System.currentTimeMillis()
        } else {
            val currentTickTime = System.currentTimeMillis()
            if (isRecording && !isPaused) {
                elapsedMillis += (currentTickTime - lastTickTime)
                durationSubject.onNext(elapsedMillis)
            }
            lastTickTime = currentTickTime
            if (elapsedMillis > 60000) {
                stateSubject.dispatchValue(RecordState.DONE)
                videoRecorder?.stop()
                videoRecorder = null
            }
        }
    }

    /**
     * Chooses the first video size with a 16:9 aspect ratio that is no wider than 1280 pixels,
     * or the last available size if there is none.
     *
     * @param choices The list of available sizes
     * @return The video size
     */
    private fun chooseVideoSize(choices: Array<Size>): Size {
        // Uses integer arithmetic: 1280x720 passes (720 * 16 / 9 = 1280); 1920x1080 fails the
        // width limit; 1440x1080 gives 1920 and fails. The array must be non-empty for the
        // fallback.
        for (size in choices) {
            if (size.width == size.height * 16 / 9 && size.width <= 1280) {
                return size
            }
        }
        return choices[choices.size - 1]
    }

    /**
     * Given `choices` of `Size`s supported by a camera, chooses the smallest one whose
     * width and height are at least as large as the respective requested values, and whose aspect
     * ratio matches with the specified value.
     *
     * @param choices     The list of sizes that the camera supports for the intended output class
     * @param width       The minimum desired width
     * @param height      The minimum desired height
     * @param aspectRatio The aspect ratio
     * @return The optimal `Size`, or an arbitrary one if none were big enough
     */
    fun chooseBigEnoughSize(choices: Array<Size>, width: Int, height: Int, aspectRatio: Size): Size {
        // The aspect check uses integer division. Example with aspectRatio 1280x720 and a
        // 1080x1920 view: the width must be at least 1920 and the height at least 1080, so
        // 1920x1080 (1920 * 720 / 1280 = 1080) qualifies and 1280x720 does not. The smallest
        // qualifying area wins, and choices[0] is the fallback.
        val w = aspectRatio.width
        val h = aspectRatio.height
        val bigEnough = choices.filter {

            it.height == it.width * h / w && it.width >= Math.max(
                width,
                height
            ) && it.height >= Math.min(width, height)
        }
        // Pick the smallest of those, assuming we found any
        return if (bigEnough.isNotEmpty()) {
            Collections.min(bigEnough, SizeAreaComparator())
        } else {
            choices[0]
        }
    }
    // </editor-fold>

    private class DurationPredicate private constructor() : Predicate<Long> {
        companion object {
            val INSTANCE = DurationPredicate()
        }

        override fun test(t: Long): Boolean {
            // Strictly greater: exactly 2000 ms is still dropped.
            return t > 2000
        }
    }

    private class CameraDurationConsumer(private val fragment: CameraFragment) : Consumer<Long> {
        override fun accept(t: Long) {
            // Ignores the emitted value and reads elapsedMillis directly, with one decimal in the
            // default locale. Example: 2360 gives "2.4", or "2,4" where the comma is the decimal
            // separator.
            with (fragment) {
                requireView().findViewById<TextView>(R.id.fr_camera_duration).text =
                    String.format(Locale.getDefault(), "%.1f", elapsedMillis / 1000.0)
            }
        }
    }

    private fun isTallScreen(): Boolean {
        val height = resources.displayMetrics.heightPixels
        val width = resources.displayMetrics.widthPixels
        val resourceId = requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
        // statusBarHeight holds the aspect ratio without the status bar. Example: 1080x2340 with a
        // 63 px bar gives 2277 / 1080 ≈ 2.11 > 1.78, so the screen is tall; 1080x1920 gives 1857 /
        // 1080 ≈ 1.72, so it is not.
        val statusBarHeight = (
                height - requireContext().resources.getDimensionPixelSize(resourceId)
                ) / width.toFloat()
        return statusBarHeight > 16f / 9f
    }

    /**
     * Runs after SizeAndTextConsumer, so sensorOrientation is already the value read by openCamera
     * for this camera id, unless openCamera returned early.
     */
    class SizeAndTextLogger(private val fragment: CameraFragment) : Consumer<Pair<Size, String>> {
        override fun accept(pair: Pair<Size, String>) {
            with(fragment) {
                if (pair.first.width != 0 && pair.first.height != 0) {
                    AppLogger.debug("render size is ${pair.first.width} x ${pair.first.height}")
                    AppLogger.debug("video on group ${pair.second} with sensor orientation $sensorOrientation")
                }
            }
        }
    }

    class SizeAndTextConsumer(private val fragment: CameraFragment) : Consumer<Pair<Size, String>> {
        override fun accept(pair: Pair<Size, String>) {
            with(fragment) {
                // A zero dimension means no usable surface size, so the camera is left as it is.
                if (pair.first.width == 0 || pair.first.height == 0) {
                    return
                }
                // Closing first returns the lock permit, which openCamera then takes again until
                // the new device's callback fires.
                closeCamera()
                openCamera(pair.first.width, pair.first.height, pair.second)
            }
        }
    }

    /**
     * Stateless, so a single shared instance serves the combineLatest in onViewCreated.
     */
    private class SizeAndTextPairer private constructor() : BiFunction<Size, String, Pair<Size, String>> {
        companion object {
            val INSTANCE = SizeAndTextPairer()
        }

        override fun apply(size: Size, cameraGroup: String): Pair<Size, String> {
            return Pair(size, cameraGroup)
        }
    }
}
