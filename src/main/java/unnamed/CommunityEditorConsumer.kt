/*
 * Runs one of four editor actions, chosen by the constructor's type code, and reads every view it
 * needs from the owning fragment. The posting path collects the text fields and the selected type.
 * It writes the optional round and background to files in the application cache, then chains an Rx
 * Single that uploads them, maps the results, posts and reports the outcome through the view
 * model. The focus paths put focus on a text field and show the soft keyboard for it.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ResourceIds
import app.camera.editor.CachedFileListCallable
import app.camera.editor.CommunityEditorFragment
import app.camera.editor.CommunityPostAction
import app.camera.editor.PostDisposeAction
import app.camera.editor.PostErrorAction
import app.camera.editor.PostFinallyAction
import app.camera.editor.PostSuccessAction
import app.camera.editor.UploadFilesMapper2
import app.camera.editor.UploadResultsMapper
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.venti.presentation.editor.CommunityEditTextView
import io.venti.presentation.editor.CommunityTypeSelectorView
import k3.k.b.c.f.d.a
import java.io.File

/**
 * Consumer shared by the community editor screen; [type] selects the action:
 * 0 posts the community, 1 closes the screen, 2 and 3 focus the title or description field.
 */
class CommunityEditorConsumer<T>(
    val type: Int,
    val owner: Any
) : Consumer<Any> {
    /**
     * The incoming item is ignored; only type and owner decide the effect. Each branch casts owner
     * to CommunityEditorFragment, so any other owner fails with a ClassCastException.
     */
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                val fragment = owner as CommunityEditorFragment
                // The !! after getCachedView makes a missing cached view throw before anything is
                // uploaded or posted.
                val title = (fragment.getCachedView(ResourceIds.fr_community_editor_edit_title)!! as CommunityEditTextView).currentText
                val desc = (fragment.getCachedView(ResourceIds.fr_community_editor_edit_desc)!! as CommunityEditTextView).currentText

                val viewModel = fragment.viewModel
                // The posted value is the code of the selector's chosen type, not the type object
                // itself.
                val selected = (fragment.getCachedView(ResourceIds.fr_community_editor_type_selector)!! as CommunityTypeSelectorView).getSelectedType().code
                val round = fragment.selectedRound
                val bg = fragment.selectedBackground
                // Round comes before background and nulls are dropped, so with only a background
                // set the list holds one file; with neither set, an empty list still runs through
                // the upload chain.
                arrayOf(round, bg)
                    .filterNotNull()
                    .map { item ->
                        val name = item.name

                        // Every item goes into the same lumo_effect folder under its own name, so
                        // two items with the same name map to one file.
                        val dirPath = "${viewModel.getApplication<Application>().cacheDir.path}${File.separator}lumo_effect"
                        val filePath = "${viewModel.getApplication<Application>().cacheDir.path}${File.separator}lumo_effect${File.separator}$name"

                        val dir = File(dirPath)
                        // mkdir creates only this last folder, so it relies on the cache directory
                        // already existing.
                        if (!dir.exists()) dir.mkdir()
                        val file = File(filePath)

                        // Runs on the calling thread for each item before the Single is built.
                        a.s(viewModel.getApplication<Application>(), item.uri, file)
                        return@map file
                    }.let { files ->
                        viewModel.disposables.add(
                            Single.fromCallable(
                                CachedFileListCallable(
                                    files
                                ))
                                .flatMap(UploadFilesMapper2(viewModel))
                                .map(UploadResultsMapper<Any, Any>(bg, round))
                                .flatMap(CommunityPostAction(viewModel, title, selected, desc))
                                .doOnSuccess(PostSuccessAction(viewModel))
                                .doOnError(PostErrorAction(viewModel))
                                .doOnSubscribe(PostFinallyAction(viewModel))
                                .doOnEvent(PostDisposeAction(viewModel))
                                .subscribe()
                        )
                    }
                // Returning here does not wait for the post. The subscription is held in
                // viewModel.disposables. PostFinallyAction runs when the chain is subscribed,
                // PostSuccessAction or PostErrorAction runs on the outcome, and PostDisposeAction
                // runs after either through doOnEvent. UploadResultsMapper receives bg and round
                // directly, so it sees null for an unset item.
                return
            }
            1 -> {
                val fragment = owner as CommunityEditorFragment
                // The activity finishes only when canClose returns false; when it returns true
                // this branch does nothing.
                if (!CommunityEditorFragment.canClose(fragment))
                    fragment.activity?.finish()
                return
            }
            2 -> {
                val fragment = owner as CommunityEditorFragment
                val editText = (fragment.getCachedView(ResourceIds.fr_community_editor_edit_title)!! as CommunityEditTextView).editText
                editText.run {
                    // Focus is requested first so that the keyboard shown next is attached to this
                    // field.
                    requestFocus()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        this,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }
                return
            }
            3 -> {
                val fragment = owner as CommunityEditorFragment
                val editText = (fragment.getCachedView(ResourceIds.fr_community_editor_edit_desc)!! as CommunityEditTextView).editText
                editText.run {
                    // Same steps as type 2, but aimed at the description field through its
                    // resource id.
                    requestFocus()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        this,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }
                return
            }
            else -> throw NullPointerException()
        }
    }

}
