/*
 * Hosts a single-field editor for a profile's username, nickname or bio, chosen by the EditType
 * stored under "key_edit_type", with starting text from "key_current_text". onViewCreated makes
 * the status bar transparent, pads the layout below it, sets the title, hint and input type, shows
 * a length counter and focuses the field after a delay. Text pushed into textSubject reaches
 * UsernameTextConsumer stages before and after a 500 ms debounce. The view model's verify, saving
 * and error LiveData drive handlers, and the done button feeds ProfileEditSaveConsumer.
 */
package app.profile

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import app.ResourceIds
import app.common.ui.BaseFragment
import app.common.ui.ErrorToaster
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.venti.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.UsernameTextConsumer
import java.util.concurrent.TimeUnit

class UserProfileTextEditorFragment : BaseFragment() {
    /**
     * Must be assigned before onViewCreated, because that method reads it to observe the view
     * model and a lateinit read before assignment throws.
     */
    lateinit var userProfileEditorViewModel: UserProfileEditorViewModel

    /**
     * A missing bundle or key yields null, and the cast to a non-null EditType then throws.
     */
    fun readEditType(): EditType = arguments?.getSerializable("key_edit_type") as EditType

    /**
     * Both doOnNext stages in onViewCreated consume this; the second sees a value only after 500
     * ms pass with no newer one.
     */
    @JvmField val textSubject: PublishSubject<String> = PublishSubject.create()
    @JvmField var errorToast: ErrorToaster? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_profile_text_editor, container, false)
    }


    /**
     * Holds the textSubject chain and is cleared in onDestroy rather than onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Lets the layout extend under a transparent status bar with dark icons, which is why the
        // top padding is recomputed below.
        activity?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            statusBarColor = Color.TRANSPARENT
        }

        val context = requireContext()

        val rootView = requireView()

        val parentView = rootView.findViewById<LinearLayoutCompat>(ResourceIds.fr_user_profile_text_editor_parent)

        // getIdentifier returns 0 when the platform has no such dimen, and the layout's own top
        // padding is then kept. For example, a 72 px status bar sets the top padding to 72.
        val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var paddingTop: Int
        if (statusBarId > 0) {
            paddingTop = context.resources.getDimensionPixelSize(statusBarId)
        } else {
            paddingTop = parentView.paddingTop
        }

        parentView.setPadding(parentView.paddingLeft, paddingTop + 0, parentView.paddingRight, parentView.paddingBottom)

        val text = rootView.findViewById<EditText>(ResourceIds.fr_user_profile_text_editor_editor)
        // Attached before setText, so the watcher also sees the initial text.
        text.addTextChangedListener(LineLimitTextWatcher(this))
        // BIO keeps the layout's own input type; only username and nickname force TYPE_CLASS_TEXT.
        when (readEditType()) {
            EditType.USERNAME -> {
                rootView.findViewById<TextView>(ResourceIds.fr_user_profile_text_editor_titlebar_title).text = getString(R.string.profile_edit_username_title)
                text.inputType = InputType.TYPE_CLASS_TEXT
                text.hint = getString(R.string.usernamepage_placeholder)
            }
            EditType.NICKNAME -> {
                rootView.findViewById<TextView>(ResourceIds.fr_user_profile_text_editor_titlebar_title).text = getString(R.string.profile_edit_nickname_title)
                text.inputType = InputType.TYPE_CLASS_TEXT
                text.hint = getString(R.string.nicknamepage_placeholder)
            }
            EditType.BIO -> {
                rootView.findViewById<TextView>(ResourceIds.fr_user_profile_text_editor_titlebar_title).text = getString(R.string.profile_edit_bio_title)
                text.hint = getString(R.string.biopage_placeholder)
            }
        }

        rootView.findViewById<ImageView>(ResourceIds.fr_user_profile_text_editor_titlebar_back).setOnClickListener(CloseActivityClickListener(this))

        // A missing argument gives an empty editor and a counter of 0 over the maximum.
        val currentText = arguments?.getString("key_current_text") ?: ""

        text.setText(currentText)
        // Puts the cursor after the last character.
        text.setSelection(text.text.length)

        val lengthView = rootView.findViewById<TextView>(ResourceIds.fr_user_profile_text_editor_length)
        // Formats currentText's length over the edit type's maxLength, for example 12 characters
        // with a maxLength of 20 gives "12/20".
        fun Int.toLengthString(): String = String.format("%s/%s", currentText.length, readEditType().maxLength)

        lengthView.text = currentText.length.toLengthString()

        // Focuses the editor and shows the keyboard after a short delay.
        CoroutineScope(Dispatchers.Main).launch {
            // Runs on the main dispatcher because it touches views. The scope is not tied to the
            // fragment, so EditorFocusCoroutine checks that a view still exists.
            EditorFocusCoroutine(this@UserProfileTextEditorFragment).run()
        }

        // The first consumer sees every value at once; the second sees only a value left unchanged
        // for 500 ms.
        disposables.add(textSubject
                .doOnNext(UsernameTextConsumer(0, this))
                .debounce(500, TimeUnit.MILLISECONDS)
                .doOnNext(UsernameTextConsumer(1, this))
                .subscribe())

        // These observers follow the view's lifecycle rather than the disposables
        // container.
        userProfileEditorViewModel.verifyResult.observe(viewLifecycleOwner, Observer(NicknameEditStateHandler<Any>(this)::accept))
        userProfileEditorViewModel.saving.observe(viewLifecycleOwner, Observer(ProfileSaveCompleteHandler<Any>(this)::accept))
        userProfileEditorViewModel.error.observe(viewLifecycleOwner, Observer(ErrorToastConsumer(this)::accept))

        // Each click on the done button runs ProfileEditSaveConsumer.
        RxView.clicks(rootView.findViewById(ResourceIds.fr_user_profile_text_editor_titlebar_done)).doOnNext(ProfileEditSaveConsumer(this)).subscribe()
    }

    /** The view lookups that the editor's handlers call under three names (the synthetic view cache). */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    fun findViewByIdCached(id: Int): View? = view?.findViewById(id)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        // Static access to the same EditType that readEditType returns, for callers holding only a
        // fragment reference.
        @JvmStatic
        fun editTypeOf(w: UserProfileTextEditorFragment): EditType {
            return w.readEditType()
        }
    }

    /**
     * Ends the textSubject chain when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
