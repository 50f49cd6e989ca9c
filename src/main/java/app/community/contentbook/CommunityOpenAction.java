/*
 * Handles a tap on a member-strip item by opening the community screen for the community the book
 * currently shows, tagged with the CONTENT_END_TOP referrer.
 */
package app.community.contentbook;

import android.content.Context;

import app.paging.TypedItem;
import app.referrer.HomeReferrer;

import io.venti.presentation.community.CommunityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommunityOpenAction extends Lambda<Unit> implements Function1<TypedItem<ContentBookItemType>, Unit> {
  public final ContentBookFragment contentBookFragment;

  public CommunityOpenAction(ContentBookFragment contentBookFragment) {
    // Arity 1 for the Kotlin Lambda base, matching the single item argument.
    super(1);
    this.contentBookFragment = contentBookFragment;
  }

  @Override
  public Unit invoke(TypedItem<ContentBookItemType> typedItem) {
    TypedItem<ContentBookItemType> it = typedItem;
    if (it == null) {
      Intrinsics.checkParameterIsNotNull(null, "it");
      throw null;
    }
    // The tapped item itself is ignored; the target comes from the latest page info, and nothing
    // opens while that holder is still empty.
    ContentPageCommunityInfo communityInfo = this.contentBookFragment.getContentBookViewModel().pageListSubject.getValue();
    if (communityInfo != null) {
      CommunityActivity.CommunityLauncher launcher = CommunityActivity.CommunityLauncher;
      Context context = this.contentBookFragment.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      launcher.launch(context, communityInfo.communityId, null, HomeReferrer.CONTENT_END_TOP);
    }
    return Unit.INSTANCE;
  }
}
