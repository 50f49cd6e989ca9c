/*
 * Logs a community entry event for each item received. The item is cast to CommunityEnterModel, so
 * any other type fails with ClassCastException. The event records the joined flag and the enter
 * model, plus a referrer channel that depends on whether the fragment is inside the book.
 */
package app.community.ui

import app.referrer.HomeReferrer
import community.event.CommunityEndEnterEvent
import io.reactivex.functions.Consumer

class SnappedJoinConsumer<T>(private val communityFragment: CommunityFragment) : Consumer<T> {
  override fun accept(t: T) {
    val enterModel = t as CommunityEnterModel
    val endEvent = CommunityEndEnterEvent()
    val isJoined = enterModel.communityMeta.joined
    endEvent.putProperty(CommunityEndEnterEvent.ExtraKey.SNAPPED_IS_JOINED.value, isJoined)
    endEvent.withEnterModel(enterModel)
    // Inside the book, the content book page state picks the referrer. Otherwise the referrer
    // comes from the key_referrer_channel argument.
    if (communityFragment.isInsideBookCheck()) {
      // Ordinals 1 and 2 of the selected content end position map to the top and bottom referrers.
      val referrer =
          when (communityFragment.contentBookViewModel.pageState.get()?.ordinal) {
            // For example, ordinal 2 gives CONTENT_END_BOTTOM, while a null page state gives
            // SWIPE_ENTER.
            1 -> HomeReferrer.CONTENT_END_TOP
            2 -> HomeReferrer.CONTENT_END_BOTTOM
            else -> HomeReferrer.SWIPE_ENTER
          }
      endEvent.withReferrerChannel(referrer)
    } else {
      endEvent.withReferrerChannel(
          communityFragment.arguments?.getSerializable(
              "key_referrer_channel") as HomeReferrer)
    }
    endEvent.send(communityFragment.ventiAmplitude)
  }
}
