/*
 * Shows a push message as a frameless, unfocusable panel pinned to the top of the screen that
 * closes itself three seconds after it is bound. newInstance puts the PushData into the arguments,
 * and the pushData getter reads it back on each access. onCreate sets the style, which
 * DialogFragment needs before it builds the dialog in onCreateDialog. onActivityCreated fills the
 * title, body and optional icon into the inflated layout. It also wires a tap on the panel to the
 * ActionDispatcher, through a resolver chosen from the push link's scheme and host, and starts the
 * dismiss timer.
 */
package app.eldadex.ui

import android.app.Dialog
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ResourceIds
import app.ApiUrls
import app.deeplink.ActionDispatcher
import app.deeplink.AppUriResolver
import app.deeplink.EmptyUriResolver
import app.deeplink.UriResolver
import app.deeplink.CommunityUriResolver
import dagger.android.support.DaggerDialogFragment
import io.venti.R
import io.venti.push.PushData
import javax.inject.Inject
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * In-App 형태로 표시되는 Dialog
 */
class EldaDexDialog : DaggerDialogFragment() {
    /**
     * Glide manager used only to load the profile icon into the cover image.
     */
    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Receives the resolved action when the panel is tapped.
     */
    @Inject
    lateinit var actionExecutor: ActionDispatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_eldadex_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no push data or no aps, nothing is bound and the layout's own contents stay, but
        // the tap handler and timer below are still set up.
        pushData?.aps?.let { aps ->
            if (aps.alert.profile != null) {
                // The icon is loaded only when a profile value is present; urlHelper turns that
                // value into the URL Glide loads.
                val iconUrl: String? = ApiUrls.urlHelper.toUrl(aps.alert.profile)
                requestManager.load(iconUrl)
                        .into(requireView().findViewById<ImageView>(ResourceIds.fr_inapp_push_cover)!!)
            }
            val title: String = aps.alert.title
            var text: TextView = requireView().findViewById<TextView>(ResourceIds.fr_eldadex_title)!!
            val spannable = SpannableString(aps.alert.title)
            // The span runs from 0 to the title's length, so the whole title is bold; a
            // 5-character title gets a span over [0, 5).
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, 0)
            text.text = spannable
            // The same TextView variable is reused for the description field.
            text = requireView().findViewById(ResourceIds.fr_eldadex_desc)!!
            text.text = aps.alert.body
        }
        requireView().findViewById<ConstraintLayout>(ResourceIds.fr_eldadex_dialog_layout)?.setOnClickListener {
            // The link comes from the push's meta info and is read again at tap time, not when the
            // panel is bound.
            val scheme: String? = pushData?.metaInfo?.scheme
            val uri = Uri.parse(scheme)
            // The set is empty, so no http or https link ever resolves to CommunityUriResolver; such
            // links fall through to EmptyUriResolver.
            val webHosts = emptySet<String>()
            // the resolver is picked by the link's scheme and host
            val resolver: UriResolver = if (TextUtils.equals(uri.scheme, "ventiapp")) {
                AppUriResolver(uri)
            } else if ((uri.scheme == "http" || uri.scheme == "https") && webHosts.any { it == uri.host }) {
                CommunityUriResolver(uri)
            } else {
                // Every other case lands here, including a link with no scheme or a web link.
                EmptyUriResolver(uri)
            }
            // The resolver turns the link into an action, which the dispatcher runs against the
            // host activity.
            actionExecutor.execute(requireActivity(), resolver.resolve(), null)
        }
        // This scope is not tied to the fragment's lifecycle, so the wait runs out 3000 ms later even
        // if the dialog was closed earlier.
        CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            // A closed dialog, or one whose state is saved, cannot be dismissed.
            if (!isAdded || isStateSaved) return@launch
            dismiss()
        }
    }

    /**
     * FLAG_NOT_FOCUSABLE keeps input focus on the window behind, so the screen underneath stays
     * usable. Zero x/y offsets, WRAP_CONTENT height and TOP gravity place the panel flush at the
     * top, and it uses the toast animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.getWindow()!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.getWindow()!!.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.getWindow()!!.getAttributes().x = 0
        dialog.getWindow()!!.getAttributes().y = 0
        dialog.getWindow()!!.setWindowAnimations(android.R.style.Animation_Toast)
        dialog.getWindow()!!.setGravity(Gravity.TOP)
        return dialog
    }

    /**
     * Returns null when there are no arguments or the key holds nothing, for example when
     * newInstance was given null.
     */
    private val pushData: PushData?
        private get() {
            val arguments: Bundle? = arguments
            var pushData: PushData? = null
            if (arguments != null) {
                pushData = arguments.getParcelable(KEY_PUSH_DATA)
            }
            return pushData
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME has to be set here, before onCreateDialog runs, or the dialog is built
        // with the default frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog_Common)
    }

    companion object {
        private const val KEY_PUSH_DATA: String = "key_push_data"
        /**
         * A null pushData is stored as-is; the panel then shows no text or icon, but it still
         * closes after the delay.
         */
        @JvmStatic fun newInstance(pushData: PushData?): EldaDexDialog {
            val dialog = EldaDexDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_PUSH_DATA, pushData)
            dialog.setArguments(bundle)
            return dialog
        }
    }
}
