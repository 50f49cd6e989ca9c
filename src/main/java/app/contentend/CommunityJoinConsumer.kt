/*
 * Builds the end-screen pager from the emitted end data. It may attach a community join card,
 * attaches community info only when there are no contents, and passes everything to
 * ContentEndFragment.setupPager with the fragment's style, ids and openReply.
 */
package app.contentend

import io.reactivex.functions.Consumer
import java.util.ArrayList
import kotlin.random.Random

internal class CommunityJoinConsumer(
        private val fragment: ContentEndFragment) : Consumer<ContentEndViewMeta> {

    override fun accept(t: ContentEndViewMeta) {
        val lastContentId = t.lastContentId
        val rate = Random.nextInt(0, 100)
        val viewModel = fragment.getContentEndViewModel() as CommunityEndViewModel
        val liveData1 = viewModel.communityLiveData.value
        val isMayBeJoined = if (liveData1 != null) {
            // A random roll from 0 to 99 must fall below joinEngageRate, so a rate of 30 passes
            // rolls 0 to 29. joinContentInfo must also show an unjoined community and the user
            // must be logged in. A null community value means no card.
            rate < liveData1.joinEngageRate && fragment.getContentEndViewModel() is CommunityEndViewModel && (fragment.getContentEndViewModel() as CommunityEndViewModel).joinContentInfo != null && (fragment.getContentEndViewModel() as CommunityEndViewModel).joinContentInfo!!.communityMeta?.joined == false && fragment.userStore.isLoggedIn()
        } else { false }
        val communityMeta = if (isMayBeJoined) (fragment.getContentEndViewModel() as CommunityEndViewModel).joinContentInfo else null
        val communityInfoMeta = if (t.contents.isEmpty()) {
            viewModel.communityInfo
        } else null
        val style = fragment.getContentEndViewModel().style
        val metaSwipeDirections = fragment.contentMeta.ids
        val metaContents = ArrayList(t.contents)

        ContentEndFragment.setupPager(fragment,
                style,
                metaSwipeDirections,
                metaContents,
                lastContentId,
                communityMeta,
                communityInfoMeta,
                fragment.contentMeta.openReply
        )
    }
}
