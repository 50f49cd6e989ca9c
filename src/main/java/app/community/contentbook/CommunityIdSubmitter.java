/*
 * Takes each emitted community meta and hands its community id, boxed as a Long, to the
 * selected-community holder of the fragment's view model.
 */
package app.community.contentbook;

import io.venti.data.community.CommunityMeta;

import io.reactivex.functions.Consumer;

public final class CommunityIdSubmitter<T> implements Consumer<T> {
  /**
   * Holds the fragment, not a view model; the view model is fetched from it on every accept.
   */
  public final ContentBookFragment viewModel;

  public CommunityIdSubmitter(ContentBookFragment contentBookFragment) {
    this.viewModel = contentBookFragment;
  }

  @Override
  public final void accept(Object obj) {
    CommunityMeta communityMeta = (CommunityMeta) obj;
    this.viewModel.getContentBookViewModel().selectedCommunityId.dispatchValue(Long.valueOf(communityMeta.getCommunityId()));
  }
}
