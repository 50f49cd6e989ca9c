/*
 * Handles a withdraw click that passed the phone check by opening a confirmation dialog whose
 * onConfirm action asks the server to withdraw the whole coin balance to the entered phone number.
 * The phone is built from the device country's dialing code and RewardFragment.phoneNumber, and
 * the amount is RewardViewModel.coinAmount from the last load. The request runs on the view
 * model's disposables, with success and error handed to view model consumers.
 */
package app.reward;

import app.account.ReturnTrueMapperC;
import app.account.UserApi;
import app.account.UserRepository;

import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;

import app.country.CountryInfo;
import app.format.CountryDetector;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import io.venti.data.user.WithdrawReq;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WithdrawClickConsumer<T> implements Consumer<Object> {
    public final RewardFragment fragment;

    public WithdrawClickConsumer(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The dialog is built for the EXCHANGE action, with the remaining arguments passed as
        // null.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.create$default(ConfirmDialogFragment.companion, ConfirmAction.EXCHANGE, null, null, null, null, 30);

        // Withdraws the whole coin balance to the entered phone number once the dialog is confirmed
        final class ConfirmWithdrawAction extends Lambda<Unit> implements Function0<Unit> {
            ConfirmWithdrawAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Fields are read when the action runs, not when the click arrived, so the phone
                // number and balance are those at confirmation time.
                CountryDetector countryHelper = WithdrawClickConsumer.this.fragment.countryHelper;
                if (countryHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("countryHelper");
                    throw null;
                }
                CountryInfo country = countryHelper.findDeviceCountry();
                // With no detected country nothing is sent and nothing is shown.
                if (country != null) {
                    String phone = k3.d.b.a.a.z(new Object[]{country.phoneCode, WithdrawClickConsumer.this.fragment.phoneNumber}, 2, "%s%s",
                            "java.lang.String.format(format, *args)");
                    RewardViewModel viewModel = WithdrawClickConsumer.this.fragment.getRewardViewModel();
                    int coinAmount = viewModel.coinAmount;
                    // A zero or negative balance sends nothing; otherwise the full balance is
                    // requested, e.g. 1500 coins sends WithdrawReq(1500, phone).
                    if (coinAmount > 0) {
                        CompositeDisposable disposables = viewModel.disposables;
                        UserRepository userRepository = viewModel.userRepository;
                        if (userRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                            throw null;
                        }
                        UserApi userApi = userRepository.userApi;
                        // Reads the repository's userApi field directly; an unset one throws.
                        if (userApi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userApi");
                            throw null;
                        }
                        Single single = userApi.withdraw(new WithdrawReq(coinAmount, phone)).map(ReturnTrueMapperC.INSTANCE);
                        Intrinsics.checkExpressionValueIsNotNull(single, "userApi.withdraw(Withdra\u2026            .map { true }");
                        // Kept in the view model's disposables, so the request is tied to the view
                        // model rather than this fragment's view.
                        disposables.add(single.doOnSuccess(new CoinRefreshConsumer<>(viewModel)).doOnError(new ErrorConsumer2<>(viewModel)).subscribe());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        dialog.onConfirm = new ConfirmWithdrawAction();
        // Shown without a tag in the fragment's child fragment manager.
        dialog.show(this.fragment.getChildFragmentManager(), null);
    }
}
