/*
 * Loads the next page of transaction history when the list is scrolled near its end, as long as
 * the last response allowed more.
 */
package app.reward;

import androidx.recyclerview.widget.RecyclerView;

import app.account.UserRepository;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionScrollListener extends RecyclerView.OnScrollListener {
    public final RewardFragment fragment;

    public TransactionScrollListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // isNearEnd is true within five rows of the end; RewardFragment holds the arithmetic.
        if (RewardFragment.isNearEnd(this.fragment, recyclerView)) {
            RewardViewModel rewardViewModel = this.fragment.getRewardViewModel();
            if (rewardViewModel.allowMore) {
                CompositeDisposable disposables = rewardViewModel.disposables;
                UserRepository userRepository = rewardViewModel.userRepository;
                // The request starts from lastSeq, the cursor saved by the previous response; its
                // result goes to CoinHistoryConsumer and the subscription joins the view model's
                // disposables.
                if (userRepository != null) {
                    // Mask 2: the second optional argument takes its default value
                    disposables.add(UserRepository.fetchTransactionHistory$default(userRepository, rewardViewModel.lastSeq, 0, 2).doOnSuccess(new CoinHistoryConsumer<>(rewardViewModel)).subscribe());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                    throw null;
                }
            }
        }
    }
}
