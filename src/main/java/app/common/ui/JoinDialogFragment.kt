/*
 * Shows a dialog inviting the user to join a community, with the name from the
 * "key_community_name" argument set in bold inside the join message. Tapping the join button
 * invokes onJoinCallback and pushes true into joinStateSubject. A subscription on that subject
 * invokes the callback, dismisses the dialog and swaps the button's images. A timer makes the
 * button unclickable after four seconds and dismisses the dialog one second later unless
 * joinFinished is true. The subscription is held in disposables and disposed in onDestroy.
 */
package app.common.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ResourceIds
import app.format.SpannedFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.venti.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JoinDialogFragment : DialogFragment() {
    /**
     * Called from the button's click handler and from the joinStateSubject subscription; when
     * null, both calls do nothing.
     */
    var onJoinCallback: (() -> Unit)? = null
    /**
     * Read only by the auto-close timer: if true by the five-second mark, the dialog stays open.
     */
    @JvmField
    var joinFinished: Boolean = false
    /**
     * A BehaviorSubject replays its latest value to new subscribers; only true values get past the
     * filter below, so a false value triggers nothing.
     */
    @JvmField
    val joinStateSubject = BehaviorSubject.create<Boolean>()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_BottomUpFade)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_join_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The bold span covers the whole name; if the argument is missing, name is null and goes
        // to the formatter as null.
        val name: SpannableString? = arguments?.getString("key_community_name")?.let {
            val span = SpannableString(it)
            span.setSpan(StyleSpan(Typeface.BOLD), 0, span.length, 0)
            span
        }
        // The string resource uses "%@" placeholders, which are rewritten to "%s" so
        // SpannedFormatter can fill them with the styled name.
        requireView().findViewById<TextView>(ResourceIds.fr_join_message).text =
            SpannedFormatter.format(requireContext().getString(R.string.join_toast).replace("%@", "%s"), name)
        requireView().findViewById<ImageView>(ResourceIds.fr_join_button).setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                onJoinCallback?.invoke()
                joinStateSubject.onNext(true)
            }
        }
        // The observer runs on the main thread because dismiss and the image changes must happen
        // on the UI thread.
        disposables.add(joinStateSubject.filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onJoinCallback?.invoke()
            }.doOnNext {
                dismiss()
                requireView().findViewById<ImageView>(ResourceIds.fr_join_button).let {
                    it.setBackgroundResource(R.drawable.joined_dialog_button_background)
                    it.setImageResource(R.drawable.joined_dialog_image)
                }
            }
            .subscribe())

        // A tap anywhere on the dialog's root layout closes it.
        requireView().findViewById<ConstraintLayout>(ResourceIds.fr_join_dialog).setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                dismiss()
            }
        }

        // Disable the join button after 4 seconds and close the dialog a second later unless joined
        CoroutineScope(Dispatchers.Main).launch {
            // The timing adds up to the button locking at 4000 ms and the auto-close at 5000 ms.
            delay(4000)
            view?.findViewById<ImageView>(ResourceIds.fr_join_button)?.isClickable = false
            delay(1000)
            // dismiss() after the fragment is detached or its state is saved would throw
            // IllegalStateException, so the timer quits in those cases.
            if (!isAdded || isStateSaved) return@launch
            if (!joinFinished) {
                dismiss()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops the subscription from touching the fragment after it is destroyed.
        disposables.dispose()
    }

}
