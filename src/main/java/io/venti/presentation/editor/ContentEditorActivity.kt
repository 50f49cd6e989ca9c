/*
 * Hosts the content editor's navigation graph and ties it to an injected PublishViewModel.
 * onCreate copies the launch extras into the view model, then asks for camera, audio and storage
 * permissions together; the graph is installed only if the combined grant succeeds, otherwise the
 * activity finishes. Back presses on the two editor destinations go to the view model instead of
 * the default back handling. On finish, any content meta the view model holds is returned as an OK
 * result. A separate event stream shows an in-app push dialog, and Java callers reach launch
 * through the nested Companion and Launcher classes, which decode a default-argument bitmask.
 */
package io.venti.presentation.editor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.venti.R
import io.venti.data.content.ContentMeta
import app.event.content.ContentEndType as UploadEventReferrerChannel
import app.lifecycle.SingleEventLiveData
import io.venti.push.PushData
import app.common.ui.BaseActivity
import app.camera.editor.EditorFragmentType as EditorType
import app.camera.editor.PublishViewModel
import app.eldadex.ui.EldaDexDialog
import javax.inject.Inject

class ContentEditorActivity : BaseActivity() {

    @Inject
    lateinit var rxPermissions: RxPermissions

    @Inject
    lateinit var contentEditorViewModel: PublishViewModel

    @Inject
    lateinit var eldaDex: SingleEventLiveData<PushData>

    /**
     * The result is set only when the view model holds content; otherwise the result stays at the
     * activity default. This also runs when the permission request is denied.
     */
    override fun finish() {
        val contentMeta = contentEditorViewModel.contentLiveData.value
        if (contentMeta != null) {
            val result = Intent().apply {
                putExtra("key_edit_content_meta", contentMeta)
            }
            setResult(Activity.RESULT_OK, result)
        }
        super.finish()
    }

    override fun onBackPressed() {
        val controller = Navigation.findNavController(this, R.id.activity_content_nav_host)
        val id = controller.currentDestination?.id

        // On either editor destination, the back press asks the view model to show that editor
        // type and does not pop the destination; only other destinations use the default back
        // behaviour.
        when (id) {
            R.id.content_editor_fragment -> {
                contentEditorViewModel.showEditorFragment(EditorType.CONTENT_EDITOR)
            }
            R.id.effect_editor_fragment -> {
                contentEditorViewModel.showEditorFragment(EditorType.EFFECT_EDITOR)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.navigationBarColor = ContextCompat.getColor(
            this@ContentEditorActivity, R.color.navigationBarColor
        )
        // The screen stays on for as long as this window is shown.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_content_editor)

        // A missing intent or extra falls back to creation mode and community id 0.
        val isNewContent = intent?.getBooleanExtra("creation_mode", true) ?: true
        val editContent = intent?.getParcelableExtra<ContentMeta?>("edit_content_id")
        val communityId = intent?.getLongExtra("community_id", 0L) ?: 0L
        // The cast needs the extra; launch always writes a non-null channel under this key.
        val editorCategory = intent?.getSerializableExtra("key_referrer_channel") as UploadEventReferrerChannel

        // These values are handed over before the permission request, so the view model has them
        // whichever way the request ends.
        contentEditorViewModel.setIsNewContent(isNewContent)
        contentEditorViewModel.setEditorContentMeta(editContent)
        contentEditorViewModel.setCommunityId(communityId)
        contentEditorViewModel.setContentCategory(editorCategory)

        // The editor graph is only set up once the permissions are granted
        rxPermissions.requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .doOnNext {
                // The combined result is granted only when all four permissions are granted.
                if (it.granted) {
                    val creationMode =
                        intent?.getBooleanExtra("creation_mode", true) ?: true
                    val uri = intent?.getParcelableExtra<Uri?>("key_video_uri")
                    Navigation.findNavController(this@ContentEditorActivity, R.id.activity_content_nav_host).apply {
                        // The creation mode and video uri become the arguments of the graph's
                        // start destination.
                        setGraph(
                            R.xml.fragment_nav_editor, Bundle().apply {
                                putBoolean("creation_mode", creationMode)
                                putParcelable("key_video_uri", uri)
                            }
                        )
                    }
                } else {
                    finish()
                }
            }
            .subscribe()

        eldaDex.toObservable(this)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val fragmentManager = supportFragmentManager
                val dialog = EldaDexDialog.newInstance(it)
                // Only one in-app push dialog is shown at a time
                if (fragmentManager.findFragmentByTag("eldadex") == null) {
                    fragmentManager.beginTransaction()
                        .add(dialog, "eldadex")
                        .commit()
                }
            }
            .subscribe()
    }

    /**
     * The launcher under the names the first commit's Java callers use: ContentPageFragment reads
     * ContentEditorActivity.companion and calls Companion.start, CommunityRefreshConsumer reads
     * ContentEditorActivity.launcher and calls Launcher.launch, both with the launcher first and Kotlin's
     * default mask last (bit n set: argument n takes launch's default).
     */
    class Companion {
        companion object {
            /**
             * JvmStatic lets Java call Companion.start as a static method; the launcher argument
             * is not used.
             */
            @JvmStatic
            fun start(launcher: ContentEditorActivity.Companion?, fragment: Fragment, isNewContentMode: Boolean, content: ContentMeta?, uri: Uri?,
                      communityId: Long, referrerChannel: UploadEventReferrerChannel?, requestCode: Int, mask: Int) =
                launchMasked(fragment, isNewContentMode, content, uri, communityId, referrerChannel, requestCode, mask)
        }
    }

    /**
     * Same forwarding as Companion, exposed as Launcher.launch; its launcher argument is not used
     * either.
     */
    class Launcher {
        companion object {
            @JvmStatic
            fun launch(launcher: Launcher?, fragment: Fragment, isNewContentMode: Boolean, content: ContentMeta?, uri: Uri?,
                       communityId: Long, referrerChannel: UploadEventReferrerChannel?, requestCode: Int, mask: Int) =
                launchMasked(fragment, isNewContentMode, content, uri, communityId, referrerChannel, requestCode, mask)
        }
    }

    companion object ContentEditorLauncher {
        /**
         * JvmField exposes these instances as static fields that Java callers can pass as the
         * first argument.
         */
        @JvmField
        val companion = Companion()

        @JvmField
        val launcher = Launcher()

        /**
         * Bits 4, 8, 16, 32 and 64 stand for launch's arguments 2 to 6, and each set bit swaps in
         * that parameter's default. Arguments 0 and 1 have no defaults, so bits 1 and 2 are
         * ignored. Example: mask 112 (16 + 32 + 64) keeps content and uri and sends community id
         * 0, OTHERS and request code 1000. A null channel also becomes OTHERS, since launch needs
         * a non-null value.
         */
        internal fun launchMasked(fragment: Fragment, isNewContentMode: Boolean, content: ContentMeta?, uri: Uri?,
                                  communityId: Long, referrerChannel: UploadEventReferrerChannel?, requestCode: Int, mask: Int) =
            launch(
                fragment,
                isNewContentMode,
                if (mask and 4 != 0) null else content,
                if (mask and 8 != 0) null else uri,
                if (mask and 16 != 0) 0L else communityId,
                if (mask and 32 != 0 || referrerChannel == null) UploadEventReferrerChannel.OTHERS else referrerChannel,
                if (mask and 64 != 0) 1000 else requestCode
            )

        /**
         * Writes the extras that onCreate and the editor graph read back; the ContentMeta travels
         * under the key "edit_content_id".
         */
        fun launch(
            fragment: Fragment,
            isNewContentMode: Boolean,
            content: ContentMeta? = null,
            uri: Uri? = null,
            communityId: Long = 0L,
            referrerChannel: UploadEventReferrerChannel = UploadEventReferrerChannel.OTHERS,
            requestCode: Int = 1000
        ) {
            val context = fragment.requireContext()
            Intent(context, ContentEditorActivity::class.java)
                .apply {
                    putExtra("creation_mode", isNewContentMode)
                    putExtra("key_video_uri", uri)
                    putExtra("edit_content_id", content)
                    putExtra("community_id", communityId)
                    putExtra("key_referrer_channel", referrerChannel)
                }
                .also {
                    // Starting through the fragment sends the result, with "key_edit_content_meta"
                    // when set, to that fragment's onActivityResult under requestCode.
                    fragment.startActivityForResult(it, requestCode)
                }
        }
    }
}
