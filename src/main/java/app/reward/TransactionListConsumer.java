/*
 * Hands each transaction list from the view model to the fragment's adapter.
 */
package app.reward;

import app.paging.GenericListAdapter;

import io.reactivex.functions.Consumer;

import io.venti.data.user.TransactionMeta;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionListConsumer<T> implements Consumer<List<TransactionMeta>> {
    public final RewardFragment fragment;

    public TransactionListConsumer(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void accept(List<TransactionMeta> list) {
        GenericListAdapter genericListAdapter = this.fragment.transactionAdapter;
        // The adapter is null until onViewCreated creates it; a list arriving before then is
        // dropped, and a null list fails.
        if (genericListAdapter != null) {
            Intrinsics.checkExpressionValueIsNotNull(list, "it");
            genericListAdapter.setItems(list);
        }
    }
}
