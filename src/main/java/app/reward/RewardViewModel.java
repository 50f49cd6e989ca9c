/*
 * Holds the reward screen's state and fetches the coin balance and first page of transaction
 * history. loadTransactions stores the paging cursor (lastSeq, allowMore), the balance and the
 * list, and pushes balance, list and a loading flag into live data that RewardFragment observes.
 * TransactionScrollListener reads the cursor to fetch later pages, and WithdrawClickConsumer reads
 * coinAmount and userRepository to withdraw; both use this object's disposables.
 */
package app.reward;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserRepository;
import app.lifecycle.SafeLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import io.venti.data.user.TransactionMeta;
import io.venti.data.user.UserTransactionHistoryResp;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardViewModel extends AndroidViewModel {
    /**
     * Whether the server reported more history; TransactionScrollListener fetches another page
     * only while true.
     */
    public boolean allowMore;
    /**
     * Last balance from the server; the withdraw action sends exactly this amount and does nothing
     * when it is zero or less.
     */
    public int coinAmount;
    public final SafeLiveData<Integer> coinAmountLiveData;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SafeLiveData<Throwable> errorLiveData;
    /**
     * Cursor from the last fetched page, passed as the start of the next page request.
     */
    public long lastSeq;
    public final SafeLiveData<Boolean> loadingLiveData;
    public List<TransactionMeta> transactionList;
    public final SafeLiveData<List<TransactionMeta>> transactionsLiveData;
    /**
     * Must be assigned before loadTransactions or any paging or withdraw call, which otherwise
     * throw an uninitialized-property error.
     */
    public UserRepository userRepository;
    /**
     * RewardFragment subscribes to it on the main thread and shows a success toast for each value.
     */
    public final PublishSubject<Integer> withdrawSubject;

    public RewardViewModel(Application application) {
        super(application);
        // A null application throws instead of building the view model.
        if (application != null) {
            SafeLiveData<List<TransactionMeta>> liveData = new SafeLiveData<>();
            this.transactionsLiveData = liveData;
            this.coinAmountLiveData = new SafeLiveData<>();
            this.loadingLiveData = new SafeLiveData<>();
            PublishSubject<Integer> publishSubject = PublishSubject.create();
            Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
            this.withdrawSubject = publishSubject;
            this.errorLiveData = new SafeLiveData<>();
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "application");
        throw null;
    }

    public final void loadTransactions() {
        CompositeDisposable compositeDisposable = this.disposables;
        UserRepository userRepository2 = this.userRepository;
        if (userRepository2 != null) {
            // Mask 3: both optional arguments take their default values
            compositeDisposable.add(UserRepository.fetchTransactionHistory$default(userRepository2, 0L, 0, 3).doOnSuccess(new Consumer<UserTransactionHistoryResp>() {
                @Override
                public void accept(UserTransactionHistoryResp userTransactionHistoryResp) {
                    // Each success overwrites the cursor, balance and list with this response, so
                    // a reload resets paging to the first page.
                    RewardViewModel.this.allowMore = userTransactionHistoryResp.getAllowMore();
                    RewardViewModel.this.lastSeq = userTransactionHistoryResp.getLastSeq();
                    RewardViewModel rewardViewModel = RewardViewModel.this;
                    int coinAmount = userTransactionHistoryResp.getCoinAmount();
                    rewardViewModel.coinAmount = coinAmount;
                    rewardViewModel.coinAmountLiveData.dispatchValue(Integer.valueOf(coinAmount));
                    RewardViewModel rewardViewModel2 = RewardViewModel.this;
                    List<TransactionMeta> coinTransactionList = userTransactionHistoryResp.getCoinTransactionList();
                    rewardViewModel2.transactionList = coinTransactionList;
                    rewardViewModel2.transactionsLiveData.dispatchValue(coinTransactionList);
                }
            }).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) {
                    // Runs at subscription, before any result, so the flag is true for the whole
                    // request.
                    RewardViewModel.this.loadingLiveData.dispatchValue(true);
                }
            }).doOnEvent(new BiConsumer<UserTransactionHistoryResp, Throwable>() {
                @Override
                public void accept(UserTransactionHistoryResp userTransactionHistoryResp, Throwable th) {
                    // doOnEvent runs on both success and error, so the flag is cleared either way;
                    // its arguments are ignored.
                    RewardViewModel.this.loadingLiveData.dispatchValue(false);
                }
            }).subscribe());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userRepository");
        throw null;
    }

    /** CoinRefreshConsumer's name for {@link #loadTransactions}. */
    public final void refresh() {
        loadTransactions();
    }
}
