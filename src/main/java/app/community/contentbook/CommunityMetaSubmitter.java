/*
 * Forwards each emitted community meta to the view model's joined-meta holder, joinedMetaSubject,
 * casting the untyped emission first.
 */
package app.community.contentbook;

import io.venti.data.community.CommunityMeta;

import io.reactivex.functions.Consumer;

public final class CommunityMetaSubmitter<T> implements Consumer {
  public final ContentBookViewModel viewModel;

  public CommunityMetaSubmitter(ContentBookViewModel contentBookViewModel) {
    this.viewModel = contentBookViewModel;
  }

  @Override
  public final void accept(Object obj) {
    this.viewModel.joinedMetaSubject.dispatchValue((CommunityMeta) obj);
  }
}
