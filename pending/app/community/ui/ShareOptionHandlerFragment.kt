/*
 * Handles the choice made in a community share dialog: it is called with a ShareTarget and either
 * copies the community link, opens a Facebook share dialog, hands the link to a callback-based
 * share call, or sends it to WhatsApp. The link and name come from the view model metadata held by
 * CommunityDrawerFragment. The ShareDialogFragment supplies the context, hosts dialogs and is
 * asked to close. Every toast here is built the same way from one black layout. The class
 * implements Function1 so it can be passed wherever a lambda taking a ShareTarget is expected.
 */
package app.community.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.common.ui.ShareDialogFragment
import app.common.ui.ShareTarget
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import community.event.CommunityShareEvent

/**
 * The same flow for CommunityDrawerFragment, with no referrer channel. The dialog is closed only
 * after a share actually starts or the link is copied.
 */
class ShareOptionHandlerFragment(
    private val fragment: ShareDialogFragment, private val communityFragment: CommunityDrawerFragment
) : Function1<ShareTarget, Unit> {

  /**
   * Returns nothing; any ShareTarget other than the four handled below falls into the empty else
   * branch and leaves the dialog open.
   */
  override fun invoke(option: ShareTarget) {
    // If viewMeta or communityMeta is null, nothing happens.
    val meta = communityFragment.communityViewModel.viewMeta
    if (meta != null) {
      val meta2 = meta.communityMeta
      if (meta2 != null) {
        val event = CommunityShareEvent()
        event.withCommunityMeta(meta2)
        event.withShareType(option)
        event.withAmplitude(communityFragment.ventiAmplitude)
        when (option) {
          ShareTarget.CLIPBOARD -> {
            val clipboard: ClipboardManager =
                (fragment.activity)?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label is empty; only the URL is copied.
            val clip: ClipData = ClipData.newPlainText("", meta2.shareLinkUrl)
            // setPrimaryClip replaces whatever clip the clipboard held before.
            clipboard.setPrimaryClip(clip)
            val msg: String =
                fragment.requireContext().getString(io.venti.R.string.share_copylink)
            val context: Context = fragment.requireContext()
            val inflater: LayoutInflater = LayoutInflater.from(context)
            // Inflated with a null root and attachToRoot false, so the view is not added to any
            // parent; the toast takes it as its whole content.
            val layout: View =
                inflater.inflate(io.venti.R.layout.toast_black, null, false)
            val textView: TextView = layout.findViewById(io.venti.R.id.toast_common_text)
            textView.text = msg
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_SHORT
            // The two gravity flags are OR-ed together, so the toast is vertically centred and
            // stretched to the full width, with zero offsets.
            toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 0)
            toast.view = layout
            toast.show()
            // Closing comes last, after the toast has used requireContext().
            fragment.onCloseRequested()
          }
          ShareTarget.MESSENGER -> {
            // Only a content URL is set on the builder, so the shared item is the link alone.
            val meta3 = ShareLinkContent.Builder()
            meta3.setContentUrl(Uri.parse(meta2.shareLinkUrl))
            val meta4 = meta3.build()
            // canShow is checked against the content class, so the decision is made before meta4
            // is passed to a dialog.
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
              // Hosted by the share dialog fragment, which closes right after. On the fallback
              // toast path it stays open.
              ShareDialog(fragment).show(meta4)
              fragment.onCloseRequested()
            } else {
              // Fallback when no share dialog can be shown: only a toast appears, and
              // onCloseRequested is not called.
              val s = fragment.requireContext().getString(io.venti.R.string.share_launch_messenger)
              val context2 = fragment.requireContext()
              val view: View = LayoutInflater.from(context2)
                  .inflate(io.venti.R.layout.toast_black, null, false)
              val t: TextView = view.findViewById(io.venti.R.id.toast_common_text)
              t.text = s
              val toastFacebook = Toast(context2)
              toastFacebook.duration = Toast.LENGTH_SHORT
              toastFacebook.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 0)
              toastFacebook.view = view
              toastFacebook.show()

            }
          }
          ShareTarget.FACEBOOK -> {
            // The callback receives the drawer fragment and the chosen target, so the handling of
            // the share result depends on both.
            val facebookCallback = ShareResultCallback(communityFragment, option)
            // Unlike CommunityFragment's handler, this uses the share dialog's child manager.
            communityFragment.dialogFragmentController.newTransaction(
                    fragment.childFragmentManager)
                .commit()
            // Takes the share dialog's context, the link, a null third argument and the callback;
            // this branch never calls onCloseRequested itself.
            k3.k.b.c.e.d.c(
                fragment.requireContext(),
                meta2.shareLinkUrl,
                null,
                facebookCallback)
          }
          ShareTarget.WHATSAPP -> {
            // The package name checked here is the same one set on the intent below.
            val isWhatsappInstalled =
                communityFragment.packageUtils.isPackageInstalled("com.whatsapp")
            if (!isWhatsappInstalled) {
              // When the check is false, a toast is shown and no intent is sent.
              val s = fragment.requireContext().getString(io.venti.R.string.share_launch_whatsapp)
              val context3 = fragment.requireContext()
              val view: View = LayoutInflater.from(context3)
                  .inflate(io.venti.R.layout.toast_black, null, false)
              val t: TextView = view.findViewById(io.venti.R.id.toast_common_text)
              t.text = s
              val toast = Toast(context3)
              toast.duration = Toast.LENGTH_SHORT
              toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 0)
              toast.view = view
              toast.show()
            } else {
              // Two lines: community name, newline, link.
              val url = String.format("%s\n%s", meta2.communityName, meta2.shareLinkUrl)
              val meta5 = Intent()
              meta5.action = Intent.ACTION_SEND
              meta5.type = "text/plain"
              // Setting the package limits the intent to that one app, not to any ACTION_SEND text
              // handler.
              meta5.`package` = "com.whatsapp"
              meta5.putExtra(Intent.EXTRA_TEXT, url)
              // The null argument means no activity options bundle is passed.
              fragment.startActivity(meta5, null)
              // Closed only once WhatsApp is launched; the missing-app toast leaves the dialog
              // open.
              fragment.onCloseRequested()
            }
          }
          else -> {}
        }
      }
    }
  }
}
