/*
 * Forwards each emitted community meta to the view model's communityMetaSubject, the holder
 * CommunityMetaSubmitter leaves alone because it writes joinedMetaSubject.
 */
package app.community.contentbook;

import io.venti.data.community.CommunityMeta;

import io.reactivex.functions.Consumer;

public final class CommunityMetaSubmitterAlt<T> implements Consumer<T> {
  public final ContentBookViewModel viewModel;

  public CommunityMetaSubmitterAlt(ContentBookViewModel contentBookViewModel) {
    this.viewModel = contentBookViewModel;
  }

  @Override
  public final void accept(Object obj) {
    this.viewModel.communityMetaSubject.dispatchValue((CommunityMeta) obj);
  }
}
