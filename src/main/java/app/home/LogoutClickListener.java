/*
 * Click handler for logout. It opens a confirm dialog and, only when the user confirms, starts the
 * repository logout through the settings view model. The confirm callback runs the logout stream
 * with the view model's subscribe, event and error hooks attached, and keeps the subscription in
 * the view model's disposables.
 */
package app.home;

import android.view.View;

import app.account.UserRepository;
import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LogoutClickListener(SettingFragment n) {
        this.fragment = n;
    }

    @Override
    public final void onClick(View v) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.create$default(ConfirmDialogFragment.companion, ConfirmAction.LOGOUT, null, null, null, null, 30);
        // Built per click and held by the dialog. It reaches the view model through the enclosing
        // listener's fragment when invoked, not when created.
        final class LogoutAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                HomeViewModel2 viewModel = LogoutClickListener.this.fragment.getViewModel();
                CompositeDisposable disposables = viewModel.disposables;
                UserRepository userRepository = viewModel.contentRepository;
                // Throws if the repository field is still unset when the user confirms.
                if (userRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                    throw null;
                }
                // doOnEvent fires on both success and error, so the loading reset runs either way.
                // Adding the subscription to the composite lets clearing it cancel an unfinished
                // logout.
                disposables.add(userRepository.logout().doOnSubscribe(new SettingViewModelObserver<>(viewModel)).doOnEvent(new ResetLoadingConsumer<>(viewModel)).doOnError(new ErrorPostConsumer<>(viewModel)).subscribe());
                return Unit.INSTANCE;
            }

            public LogoutAction() {
                super(0);
            }
        }
        dialog.onConfirm = new LogoutAction();
        // Shown without a tag, so no duplicate-tag check applies to this dialog.
        dialog.show(this.fragment.getChildFragmentManager(), null);
    }
}
