/*
 * Handles the target picked in a share dialog for the current community. When the view meta and
 * its community meta are both present, it logs a share event with the target and referrer channel,
 * then shares the community link. The link is copied to the clipboard, opened in the Facebook
 * share dialog, sent as a Kakao scrap, or sent as text to WhatsApp. When Facebook or WhatsApp
 * cannot be used, a centered black toast is shown instead. If either meta is null, nothing
 * happens, not even the event.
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
import community.event.CommunityEndType
import community.event.CommunityShareEvent
import com.kakao.kakaolink.v2.KakaoLinkService

/**
 * fragment supplies context and closing. communityFragment supplies the meta, analytics, Facebook
 * dialog host and helpers. channel is recorded as the event's referrer channel.
 */
class ShareOptionHandler(
    private val fragment: ShareDialogFragment,
    val communityFragment: CommunityFragment,
    private val channel: CommunityEndType,
) : Function1<ShareTarget, Unit> {

  override fun invoke(option: ShareTarget) {
    val meta = communityFragment.communityViewModel.viewMeta
    if (meta != null) {
      val meta2 = meta.communityMeta
      if (meta2 != null) {
        val event = CommunityShareEvent()
        event.withCommunityMeta(meta2)
        event.withShareType(option)
        event.putProperty(CommunityShareEvent.Key.REFERRER_CHANNEL.value, channel.value)
        // The event is sent before the target is handled, so it is logged even when the share ends
        // in a fallback toast.
        event.send(communityFragment.ventiAmplitude)
        when (option) {
          ShareTarget.LINK -> {
            // Only the link target closes the dialog. The other targets leave it open.
            fragment.onCloseRequested()
            val clipboard: ClipboardManager =
                (fragment.activity)?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("", meta2.shareLinkUrl)
            clipboard.setPrimaryClip(clip)
            val msg: String =
                fragment.requireContext().getString(io.venti.R.string.share_copylink)
            val context: Context = fragment.requireContext()
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val layout: View =
                inflater.inflate(io.venti.R.layout.toast_black, null, false)
            val textView: TextView = layout.findViewById(io.venti.R.id.toast_common_text)
            textView.text = msg
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_SHORT
            // CENTER_VERTICAL with FILL_HORIZONTAL places the toast mid-screen, stretched across
            // the width. The same toast_black setup is repeated for the Facebook and WhatsApp
            // fallbacks.
            toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 0)
            toast.view = layout
            toast.show()
          }
          ShareTarget.FACEBOOK -> {
            val meta3 = ShareLinkContent.Builder()
            meta3.setContentUrl(Uri.parse(meta2.shareLinkUrl))
            val meta4 = meta3.build()
            // If the Facebook share dialog cannot show link content, a toast with the
            // share_launch_messenger text is shown in its place.
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
              ShareDialog(communityFragment).show(meta4)
            } else {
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
          ShareTarget.KAKAO -> {
            // This handler and the chosen target go into the callback that sendScrap receives.
            val shareCallback = CommunityLoginListener(this, option)
            // A dialog fragment is added through the controller's transaction before the scrap is
            // sent.
            communityFragment.dialogFragmentController.newTransaction(
                    communityFragment.childFragmentManager)
                .addFragment()
            KakaoLinkService.getInstance().sendScrap(
                fragment.requireContext(),
                meta2.shareLinkUrl,
                null,
                shareCallback)
          }
          ShareTarget.WHATSAPP -> {
            val packageUtils = communityFragment.packageUtils
            // WhatsApp is detected by its package name. Without it, a toast with the
            // share_launch_whatsapp text is shown.
            val isWhatsappInstalled = packageUtils.isPackageInstalled("com.whatsapp")
            if (!isWhatsappInstalled) {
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
              // Example: a community name N and link L give the text N, a newline, then L.
              val url = String.format("%s\n%s", meta2.communityName, meta2.shareLinkUrl)
              val meta5 = Intent()
              meta5.action = Intent.ACTION_SEND
              meta5.type = "text/plain"
              // Setting the package limits the send intent to WhatsApp instead of any app that
              // accepts plain text.
              meta5.`package` = "com.whatsapp"
              meta5.putExtra(Intent.EXTRA_TEXT, url)
              fragment.startActivity(meta5, null)
            }
          }
          else -> {}
        }
      }
    }
  }
}
