/*
 * Dialog that shows the nickname and text of one reply. The caller sets replyItem before
 * onActivityCreated, which then makes the layout visible and fills its views through
 * findCachedView. onDestroyView empties that cache, so a recreated view never gets views from the
 * old hierarchy.
 */
package app.reply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ResourceIds
import app.common.ui.CommonDialogFragment
import io.venti.R
import java.util.HashMap
import java.util.IllegalFormatException

class ReplyOptionDialog : CommonDialogFragment() {
    var replyItem: ReplyItem? = null
    private var viewCache2: HashMap<Int, View?>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        replyItem?.also {
            (findCachedView(ResourceIds.fr_reply_option_dialog_layout) as ConstraintLayout).visibility =
                View.VISIBLE
            (findCachedView(ResourceIds.fr_reply_option_dialog_nickname) as TextView).text = it.nickname
            when (it) {
                is ReplyParentItem -> {
                    (findCachedView(ResourceIds.fr_reply_option_dialog_talk) as TextView).text = it.avatar
                }
                is ReplyChildItem -> {
                    (findCachedView(ResourceIds.fr_reply_option_dialog_talk) as TextView).text = try {
                        // For a child reply, the avatar text is a format string filled with the
                        // referrers' nicknames in order. For example, "%s, thanks" with referrer
                        // Ann gives "Ann, thanks", and any extra nicknames are ignored.
                        String.format(it.avatar, *it.meta.replyReferrerList.map { it2 ->
                            it2.nickname
                        }.toTypedArray())
                    } catch (e: IllegalFormatException) {
                        // Too few nicknames or a bad specifier throws an IllegalFormatException
                        // subclass, and the unformatted text is shown instead.
                        it.avatar
                    }
                }
            }
        }
    }

    // Looks a view up once and keeps it until the view is destroyed
    override fun findCachedView(i: Int): View? {
        if (viewCache2 == null) {
            viewCache2 = HashMap()
        }
        var view: View? = viewCache2!![i]
        if (view == null) {
            // Before onCreateView, or after the view is gone, there is nothing to search, so this
            // returns null and caches nothing.
            val rootView = this.view ?: return null
            view = rootView.findViewById(i)
            // A miss is stored as null, which the check above treats as uncached, so an absent id
            // is searched again on every call.
            viewCache2!![i] = view
        }
        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reply_option_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache2?.clear()
    }

    override fun clearViewCache() {
        viewCache2?.clear()
    }
}
