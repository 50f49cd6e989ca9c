/*
 * Turns the numeric block status of a CommunityUserBlockResp into the BlockStatus constant with
 * the same code and dispatches it to the view model's blockStatus live data.
 */
package app.profile;

import io.venti.data.community.CommunityUserBlockResp;

import app.account.BlockStatus;
import app.lifecycle.SafeLiveData;

public final class BlockStatusConsumer<T> implements io.reactivex.functions.Consumer<CommunityUserBlockResp> {
  @Override
  public final void accept(CommunityUserBlockResp resp) {
    SafeLiveData<BlockStatus> safeLiveData = this.blockViewModel.blockStatus;
    int blockStatus = resp.getBlockStatus();
    BlockStatus[] blockStatuses = BlockStatus.values();
    int length = blockStatuses.length;
    int i = 0;
    BlockStatus found;
    // Linear search over BlockStatus.values() in declaration order. The first match wins, so a
    // duplicated code resolves to the earlier constant.
    while (true) {
      if (i >= length) {
        found = null;
        break;
      }
      found = blockStatuses[i];
      if (found.code == blockStatus) {
        break;
      }
      i++;
    }
    // An unknown code falls back to NONE, so the dispatched value is never null.
    if (found == null)
      found = BlockStatus.NONE;
    safeLiveData.dispatchValue(found);
  }

  public BlockStatusConsumer(CommunityUserViewModel communityUserViewModel) {
    this.blockViewModel = communityUserViewModel;
  }

  public final CommunityUserViewModel blockViewModel;
}
