/*
 * Edits one text field and returns the result. startForResult sends the edit type and current text
 * from a fragment, and onCreate passes both to a UserProfileTextEditorFragment. finish returns the
 * edited text as RESULT_OK only when the view model's saving flag is true. The edit type is reread
 * from the intent on each access, so it survives recreation. userProfileEditorViewModel must be
 * assigned before finish runs.
 */
package io.venti.presentation.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.ui.BaseActivity
import app.profile.UserProfileEditorViewModel
import app.profile.UserProfileTextEditorFragment

class UserProfileTextEditorActivity : BaseActivity() {

    companion object {

        /**
         * These keys are public so the calling fragment can read KEY_RESULT_TEXT from the returned
         * intent.
         */
        val KEY_EDIT_TYPE = "key_edit_type"
        val KEY_CURRENT_TEXT = "key_current_text"
        val KEY_RESULT_TEXT = "key_result_text"

        @JvmStatic
        fun startForResult(requestCode: Int, fragment: Fragment, editType: EditType, currentText: String) {
            val intent = Intent(fragment.requireContext(), UserProfileTextEditorActivity::class.java)
            intent.putExtra(KEY_EDIT_TYPE, editType)
            intent.putExtra(KEY_CURRENT_TEXT, currentText)
            // The activity is started through the fragment, so the result goes to that fragment's
            // onActivityResult with the same requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    val editType: EditType
        get() = intent.getSerializableExtra(KEY_EDIT_TYPE) as EditType

    /**
     * Nothing in this class assigns it, and finish reads it, so finish throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    lateinit var userProfileEditorViewModel: UserProfileEditorViewModel

    override fun finish() {
        // When saving is false or unset, the activity finishes without setting a result, and the
        // caller sees RESULT_CANCELED.
        if (userProfileEditorViewModel.saving.value == true) {
            val text = when (editType) {
                EditType.USERNAME -> userProfileEditorViewModel.newUsername.value
                EditType.NICKNAME -> userProfileEditorViewModel.newName.value
                EditType.BIO -> userProfileEditorViewModel.newEmail.value
            }
            val result = Intent()
            result.putExtra(KEY_RESULT_TEXT, text)
            setResult(Activity.RESULT_OK, result)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentManager = supportFragmentManager
        val editType = editType
        // Throws if the intent carries no current text extra.
        val text = intent.getStringExtra(KEY_CURRENT_TEXT)!!
        val bundle = Bundle()
        bundle.putSerializable(KEY_EDIT_TYPE, editType)
        bundle.putString(KEY_CURRENT_TEXT, text)

        val fragment: Fragment = UserProfileTextEditorFragment()
        fragment.arguments = bundle

        // Uses the same tag as UserProfileEditorActivity, so the two cannot be told apart by tag.
        // A recreated activity keeps its restored fragment.
        if (savedInstanceState != null) return
        fragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "userProfileEditorFragment")
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }
}
