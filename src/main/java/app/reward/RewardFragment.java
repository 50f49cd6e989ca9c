/*
 * Screen that shows the user's coin balance and transaction history and lets them withdraw the
 * whole balance to a phone number. onViewCreated wires each widget to a small consumer class and
 * each RewardViewModel stream to the view, then triggers the first load; those consumers reach
 * back into this fragment's public fields and findViewCached. The view model and country detector
 * are public fields that must be assigned before onViewCreated runs. phoneNumber is written by
 * PhoneTextWatcher and read when a withdrawal is confirmed.
 */
package app.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.common.ui.BaseFragment;
import app.common.ui.ErrorToaster;
import app.format.CountryDetector;
import app.country.CountryInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import io.venti.R;
import io.venti.presentation.common.widget.TitleBar;
import io.venti.presentation.common.widget.VentiSwipeRefreshLayout;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class RewardFragment extends BaseFragment {
    /**
     * Also read by WithdrawClickConsumer to get the dialing code when a withdrawal is confirmed.
     */
    public CountryDetector countryHelper;
    /**
     * Must be assigned before an error arrives; ErrorConsumer throws otherwise.
     */
    public ErrorToaster errorToast;
    public RewardViewModel rewardViewModel;
    public TransactionAdapter transactionAdapter;
    /**
     * Maps a view id to its looked-up View; created lazily and emptied when the view is destroyed
     * or a close is requested.
     */
    public HashMap viewCache;
    /**
     * Holds the withdrawSubject subscription and is disposed in onDestroyView.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String phoneNumber = "";
    /**
     * Character class matching runs of non-digits; PhoneTextWatcher removes every match, so "a1-2"
     * becomes "12".
     */
    public final String phonePattern = "[^0-9]+";

    // True once the last visible row is within five rows of the end of the list
    public static final boolean isNearEnd(RewardFragment rewardFragment, RecyclerView recyclerView) {
        int i;
        if (rewardFragment != null) {
            // Without a layout manager the position counts as 0. Example: with 20 items, a last
            // fully visible position of 16 gives 16 > 15, true, while 15 gives false. With no
            // adapter the count is Integer.MAX_VALUE, so the check is false.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                i = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            } else {
                i = 0;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int c = adapter != null ? adapter.getItemCount() : Integer.MAX_VALUE;
            if (i > c - 5) {
                return true;
            }
            return false;
        }
        throw null;
    }

    /**
     * Looks up a view once per id and reuses it. Returns null when the fragment has no view; a
     * null lookup result is stored, but since get also returns null it is looked up again next
     * time.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Throws an uninitialized-property error if rewardViewModel was never assigned, rather than
     * returning null.
     */
    public final RewardViewModel getRewardViewModel() {
        RewardViewModel rewardViewModel2 = this.rewardViewModel;
        if (rewardViewModel2 != null) {
            return rewardViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rewardViewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // attachToRoot is false, so the fragment system attaches the inflated layout itself.
            return layoutInflater.inflate(R.layout.fragment_reward, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the withdraw success subscription, then empties the cache so findViewCached does
        // not hand out views from the destroyed layout.
        this.disposables.dispose();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            CountryDetector countryDetector = this.countryHelper;
            if (countryDetector != null) {
                CountryInfo findDeviceCountry = countryDetector.findDeviceCountry();
                // Without a detected country the code label keeps its layout text.
                if (findDeviceCountry != null) {
                    TextView textView = (TextView) findViewCached(ResourceIds.fr_reward_phone_country_code);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "fr_reward_phone_country_code");
                    textView.setText(findDeviceCountry.phoneCode);
                }
                // The adapter is created before transactionsLiveData is observed;
                // TransactionListConsumer drops lists while transactionAdapter is null.
                this.transactionAdapter = new TransactionAdapter();
                RecyclerView recyclerView = (RecyclerView) findViewCached(ResourceIds.fr_reward_transaction_rv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "fr_reward_transaction_rv");
                // Vertical, non-reversed list; isNearEnd casts the layout manager to
                // LinearLayoutManager, so it must stay one.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                RecyclerView recyclerView2 = (RecyclerView) findViewCached(ResourceIds.fr_reward_transaction_rv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "fr_reward_transaction_rv");
                recyclerView2.setAdapter(this.transactionAdapter);
                ((RecyclerView) findViewCached(ResourceIds.fr_reward_transaction_rv)).addOnScrollListener(new TransactionScrollListener(this));
                ((VentiSwipeRefreshLayout) findViewCached(ResourceIds.fr_reward_refresh_layout)).setColorSchemeResources(R.color.colorAccent);
                // throttleFirst passes the first click and drops the rest for 300 ms, so a double
                // tap on back finishes the activity once.
                k3.i.a.d.e.o.r.x(((TitleBar) findViewCached(ResourceIds.fr_reward_title_bar)).getLeftClick()).throttleFirst(300, TimeUnit.MILLISECONDS).doOnNext(new BackClickConsumer(this)).subscribe();
                // The filter runs before the throttle, so clicks on an empty phone field do not
                // use up the 300 ms window.
                k3.i.a.d.e.o.r.x((TextView) findViewCached(ResourceIds.fr_reward_phone_confirm)).filter(new PhoneInputPredicate(this)).throttleFirst(300, TimeUnit.MILLISECONDS).doOnNext(new WithdrawClickConsumer(this)).subscribe();
                ((EditText) findViewCached(ResourceIds.fr_reward_phone_input)).addTextChangedListener(new PhoneTextWatcher(this));
                RewardViewModel rewardViewModel2 = this.rewardViewModel;
                if (rewardViewModel2 != null) {
                    // Coin amount and error values are switched to the main thread before touching
                    // views; transaction and loading values are not.
                    rewardViewModel2.coinAmountLiveData.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CoinAmountConsumer(this)).subscribe();
                    RewardViewModel rewardViewModel3 = this.rewardViewModel;
                    if (rewardViewModel3 != null) {
                        rewardViewModel3.transactionsLiveData.toObservable(this).doOnNext(new TransactionListConsumer(this)).subscribe();
                        RewardViewModel rewardViewModel4 = this.rewardViewModel;
                        if (rewardViewModel4 != null) {
                            rewardViewModel4.loadingLiveData.toObservable(this).doOnNext(new RefreshingConsumer(this)).subscribe();
                            RewardViewModel rewardViewModel5 = this.rewardViewModel;
                            if (rewardViewModel5 != null) {
                                rewardViewModel5.errorLiveData.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ErrorConsumer(this)).subscribe();
                                // Each event from the refresh layout stream reloads the first page
                                // of transactions.
                                k3.i.a.d.e.o.r.x0((VentiSwipeRefreshLayout) findViewCached(ResourceIds.fr_reward_refresh_layout)).doOnNext(new RefreshRequestConsumer(this)).subscribe();
                                CompositeDisposable compositeDisposable = this.disposables;
                                RewardViewModel rewardViewModel6 = this.rewardViewModel;
                                if (rewardViewModel6 != null) {
                                    // withdrawSubject is observed on the main thread and each
                                    // emission shows the success toast.
                                    compositeDisposable.add(rewardViewModel6.withdrawSubject.observeOn(AndroidSchedulers.mainThread()).doOnNext(new WithdrawSuccessConsumer(this)).subscribe());
                                    RewardViewModel rewardViewModel7 = this.rewardViewModel;
                                    if (rewardViewModel7 != null) {
                                        // The first fetch starts only after all observers above
                                        // are attached.
                                        rewardViewModel7.loadTransactions();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("rewardViewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardViewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("rewardViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rewardViewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("countryHelper");
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
    }

    @Override
    public void onCloseRequested() {
        // Dropping cached views here means later findViewCached calls search the current view
        // again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
