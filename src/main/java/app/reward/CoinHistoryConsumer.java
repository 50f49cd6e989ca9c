/*
 * Applies one page of coin transaction history to a RewardViewModel. The page's paging values and
 * coin amount are stored on the model and the amount is published. The page's transactions are
 * then merged into the model's list and the merged list is published. Earlier entries keep their
 * order and new ones follow in response order.
 */
package app.reward;

import io.reactivex.functions.Consumer;
import io.venti.data.user.TransactionMeta;
import io.venti.data.user.UserTransactionHistoryResp;

import java.util.ArrayList;
import java.util.List;

public final class CoinHistoryConsumer<T> implements Consumer {
    public final RewardViewModel viewModel;

    public CoinHistoryConsumer(RewardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        UserTransactionHistoryResp userTransactionHistoryResp = (UserTransactionHistoryResp) obj;
        RewardViewModel model = this.viewModel;
        model.allowMore = userTransactionHistoryResp.getAllowMore();
        model.lastSeq = userTransactionHistoryResp.getLastSeq();
        this.viewModel.coinAmount = userTransactionHistoryResp.getCoinAmount();
        this.viewModel.coinAmountLiveData.dispatchValue(this.viewModel.coinAmount);
        // Append only the transactions whose id is not in the current list yet
        List<TransactionMeta> newTransactions = userTransactionHistoryResp.getCoinTransactionList();
        List<TransactionMeta> current = this.viewModel.transactionList;
        ArrayList merged = new ArrayList<>();
        // When the model has no list yet, the merge starts empty and takes the whole page as is.
        // Duplicates inside one page are never filtered in either branch, since ids are only
        // compared against the earlier list.
        merged.addAll(current != null ? current : kotlin.collections.CollectionsKt.emptyList());
        if (current != null) {
            ArrayList added = new ArrayList<>();
            for (TransactionMeta meta : newTransactions) {
                boolean known = false;
                for (TransactionMeta existing : current) {
                    if (existing.getTransactionId() == meta.getTransactionId()) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    added.add(meta);
                }
            }
            merged.addAll(added);
        } else {
            merged.addAll(newTransactions);
        }
        // A new list is assigned each time and the earlier list is not changed here, so observers
        // holding it keep their old contents.
        this.viewModel.transactionList = merged;
        this.viewModel.transactionsLiveData.dispatchValue(merged);
    }
}
