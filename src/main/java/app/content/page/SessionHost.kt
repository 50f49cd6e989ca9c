/*
 * Handles the target a user picks in the content page's share dialog. Unless the content is marked
 * deleted, it records the share with the server and sends a save or share analytics event from the
 * cached page model. Then it runs the target's action: saving after a storage-permission request,
 * copying the link, or handing the link to Facebook, Kakao or WhatsApp. A deleted content only
 * gets a failure toast.
 */
package app.content.page

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import app.common.ui.ShareDialogFragment
import app.common.ui.ShareTarget
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import content.event.ContentSaveEvent
import content.event.ContentShareEvent
import io.venti.R
import io.venti.data.content.ContentShareReq
import com.kakao.kakaolink.v2.KakaoLinkService

class SessionHost(
        val fragment: ShareDialogFragment,
        val pageFragment: ContentPageFragment
) : (ShareTarget) -> Unit {

    /** The page, under the name its Kakao result callback reads it by. */
    @JvmField
    val contentPage: ContentPageFragment = pageFragment

    override fun invoke(option: ShareTarget) {
        // contentDeleted is set when loading the content failed with status 632, through
        // handleError.
        if (!pageFragment.contentViewModel.contentDeleted.get()) {
            with(pageFragment.contentViewModel) {
                // The share call fires for every target, before any check of link, permission or
                // installed app. It is kept in the view model's disposables.
                disposables.add(
                        contentRepository.contentApi.share(ContentShareReq(contentId))
                                .doOnError(ErrorHandlerConsumer2(this))
                                .subscribe()
                )
                val cachedContentInfo = contentModel.value
                // No analytics event is sent while the page model has not loaded.
                cachedContentInfo?.run {
                    if (option == ShareTarget.SAVE) {
                        val event = ContentSaveEvent()
                        event.applyInfo(cachedContentInfo)
                        event.send(pageFragment.analyticsTracker)
                    } else {
                        val event = ContentShareEvent()
                        event.applyInfo(cachedContentInfo)
                        // Maps the target to the SHARE_TYPE property value, so WHATSAPP is sent as
                        // "WhatsApp".
                        event.putProperty(ContentShareEvent.Key.SHARE_TYPE.key, when (option) {
                            ShareTarget.LINK -> "link"
                            ShareTarget.FACEBOOK -> "FB"
                            ShareTarget.KAKAO -> "Kakao"
                            ShareTarget.WHATSAPP -> "WhatsApp"
                            ShareTarget.SAVE -> "save"
                        })
                        event.send(pageFragment.analyticsTracker)
                    }
                }
            }
            when (option) {
                ShareTarget.SAVE -> {
                    // The dialog closes even when saving is not allowed. The combined
                    // read-and-write permission request runs only when the content allows saving.
                    fragment.onCloseRequested()
                    if (pageFragment.contentViewModel.contentModel.value?.contentAllowSave == true) {
                        pageFragment.rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .doOnNext(SessionObserver<Any>(this@SessionHost))
                                .subscribe()
                    }
                }
                ShareTarget.LINK -> {
                    fragment.onCloseRequested()
                    // A null share link leaves the clipboard unchanged and shows no toast, though
                    // the dialog is already closed.
                    pageFragment.contentViewModel.getShareLink()?.let {
                        val clipboard = fragment.activity?.getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("", it))
                        showToast(fragment.requireContext(), fragment.requireContext().getString(R.string.share_copylink), gravity = Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL)
                    }
                }
                ShareTarget.FACEBOOK -> {
                    pageFragment.contentViewModel.getShareLink()?.let {
                        val content = ShareLinkContent.Builder().setContentUrl(Uri.parse(it)).build()
                        // The Facebook dialog opens only if the SDK can show link content;
                        // otherwise a toast is shown.
                        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                            ShareDialog(pageFragment).show(content)
                        } else showToast(fragment.requireContext(), fragment.requireContext().getString(R.string.share_launch_messenger), gravity = Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL)
                    }
                }
                ShareTarget.KAKAO -> {
                    pageFragment.contentViewModel.getShareLink()?.let {
                        // Unlike SAVE and LINK, this branch leaves the share dialog open. It
                        // starts a child fragment transaction on the page before sending the
                        // scrap.
                        pageFragment.dialogFragmentController
                                .newTransaction(pageFragment.childFragmentManager)
                                .addFragment()

                        // The result callback receives this SessionHost, which exposes the page as
                        // contentPage.
                        KakaoLinkService.getInstance().sendScrap(fragment.requireContext(), it, null, ContentPageResultCallback(this))
                    }
                }
                ShareTarget.WHATSAPP -> {
                    if (pageFragment.packageUtils.isPackageInstalled("com.whatsapp")) {
                        pageFragment.contentViewModel.contentMeta.value?.let {
                            // The text is the description, a newline, then the link. A description
                            // "Sunset" gives "Sunset" with the link on the next line.
                            val whatsAppText: String = String.format("%s\n%s", it.description, it.shareLinkUrl)

                            val sendIntent = Intent()
                            sendIntent.action = Intent.ACTION_SEND
                            sendIntent.type = "text/plain"
                            // Pinning the package sends the intent straight to WhatsApp instead of
                            // a chooser.
                            sendIntent.setPackage("com.whatsapp")
                            sendIntent.putExtra(Intent.EXTRA_TEXT, whatsAppText)
                            fragment.startActivity(sendIntent, null)
                        }
                    } else {
                        showToast(fragment.requireContext(), fragment.requireContext().getString(R.string.share_launch_whatsapp), gravity = Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL)
                    }
                }
            }
        } else showToast(fragment.requireContext(), fragment.requireContext().getString(R.string.fail_share_deleted), gravity = Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL)
    }
}
