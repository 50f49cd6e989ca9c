/*
 * Hosts MediaPickerFragment for a given picker type and returns the first selected media item to
 * the caller. start launches this activity for a result and passes the type under
 * "key_picker_type". onCreate forwards the type to the fragment under "key_media_picker_type".
 * finish reads the selection from the injected view model and sets RESULT_OK with the item under
 * "key_media_picked_item".
 */
package io.venti.presentation.editor

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import io.venti.R
import app.common.ui.BaseActivity
import app.media.ImageItem
import app.media.VideoItem
import app.camera.editor.MediaPickerFragment
import app.camera.editor.MediaPickerType
import app.camera.editor.MediaPickerViewModel
import javax.inject.Inject

class MediaPickerActivity : BaseActivity() {

    @Inject
    lateinit var mediaPickerViewModel: MediaPickerViewModel

    companion object {
        /**
         * The result comes back to the given fragment's onActivityResult with this requestCode.
         */
        @JvmStatic
        fun start(fragment: Fragment, pickerType: MediaPickerType, requestCode: Int) {
            fragment.requireContext().run {
                val intent = Intent(this, MediaPickerActivity::class.java)
                intent.putExtra("key_picker_type", pickerType)
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun finish() {
        // Only the first selected item is returned. With nothing selected no result is set, so the
        // caller gets the default canceled result.
        val selected = mediaPickerViewModel.getSelectedItems().firstOrNull()
        selected?.run {
            Intent().apply {
                when (mediaItem) {
                    is ImageItem -> {
                        putExtra("key_media_picked_item", mediaItem as ImageItem)
                    }
                    is VideoItem -> {
                        putExtra("key_media_picked_item", mediaItem as VideoItem)
                    }
                }
            }.run {
                // An item that is neither ImageItem nor VideoItem still yields RESULT_OK, with an
                // intent that carries no extra.
                setResult(RESULT_OK, this)
            }
        }
        // setResult must run before super.finish for the result to be delivered.
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            navigationBarColor = ContextCompat.getColor(this@MediaPickerActivity, R.color.navigationBarColor)
        }
        // A missing extra makes this cast of null to a non-null type throw.
        val pickerType: MediaPickerType = intent.getSerializableExtra("key_picker_type") as MediaPickerType
        MediaPickerFragment().apply {
            arguments = Bundle().apply {
                putSerializable("key_media_picker_type", pickerType)
            }
        }.run {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(android.R.id.content, this, "mediapickerfragment")
            // As the primary navigation fragment, the picker fragment's child fragment manager
            // takes part in back-stack handling.
            transaction.setPrimaryNavigationFragment(this)
            transaction.commit()
        }
    }
}
