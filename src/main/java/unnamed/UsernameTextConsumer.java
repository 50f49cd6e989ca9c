/*
 * Handles text from the profile text editor of a UserProfileTextEditorFragment held in target. Id
 * 0 runs on text changes: it disables and greys the done button and shows the current length
 * against the edit type's maximum. Id 1 takes a submitted value and starts the check that suits
 * the edit type, with results reaching the fragment's UserProfileEditorViewModel through
 * doOnSuccess and doOnError handlers. Any other id throws a NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import app.ResourceIds;
import app.account.UserApi;
import app.account.UserRepository;
import app.account.VerifyResultMapper;
import app.profile.FieldLengthLimit;
import app.profile.NicknameVerifyHandler;
import app.profile.UserProfileEditorViewModel;
import app.profile.UserProfileTextEditorFragment;
import app.profile.VerifyErrorRelay;
import app.profile.VerifyResultHandler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import io.venti.data.user.UserUsernameReq;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameTextConsumer implements Consumer {
    // selects which branch accept runs
    public final int $id;
    public final Object target;

    public UsernameTextConsumer(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 1: {
                String value = (String)object;
                UserProfileTextEditorFragment fragment = (UserProfileTextEditorFragment)this.target;
                // The edit type is read here through editTypeOf, while the length display below
                // reads it through readEditType.
                FieldLengthLimit editType = UserProfileTextEditorFragment.editTypeOf(fragment);
                Intrinsics.checkExpressionValueIsNotNull(value, "value");
                if (fragment == null) {
                    throw null;
                }
                // The branch follows the enum's ordinal. Ordinal 0 verifies a username through
                // UserApi, 1 verifies a nickname through UserRepository, 2 reports success at once
                // without any request, and any other ordinal does nothing.
                int ordinal = editType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            UserProfileEditorViewModel viewModel = fragment.userProfileEditorViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("userProfileEditorViewModel");
                                throw null;
                            }
                            // NameVerifyResult(true, null, 2) is pushed straight to verifyResult,
                            // so this edit type always counts as verified.
                            viewModel.verifyResult.dispatchValue(new UserProfileEditorViewModel.NameVerifyResult(true, null, 2));
                        }
                    } else {
                        UserProfileEditorViewModel viewModel = fragment.userProfileEditorViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userProfileEditorViewModel");
                            throw null;
                        }
                        CompositeDisposable disposables = viewModel.disposables;
                        UserRepository userRepository = viewModel.userRepository;
                        if (userRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                            throw null;
                        }
                        // The subscription is added to the view model's CompositeDisposable, so
                        // clearing or disposing that composite cancels a check still in flight.
                        disposables.add(userRepository.verifyNickname(value).doOnSuccess(new NicknameVerifyHandler<>(viewModel)).doOnError(new VerifyErrorRelay<>(viewModel)).subscribe());
                    }
                } else {
                    UserProfileEditorViewModel viewModel = fragment.userProfileEditorViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userProfileEditorViewModel");
                        throw null;
                    }
                    CompositeDisposable disposables = viewModel.disposables;
                    UserRepository userRepository = viewModel.userRepository;
                    if (userRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                        throw null;
                    }
                    // The username check goes past the repository to its userApi field. Each of
                    // viewModel, userRepository and userApi must already be set, or the access
                    // fails through throwUninitializedPropertyAccessException.
                    UserApi userApi = userRepository.userApi;
                    if (userApi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userApi");
                        throw null;
                    }
                    // The response is mapped through VerifyResultMapper before VerifyResultHandler
                    // sees it, whereas the nickname path passes the Single from verifyNickname to
                    // NicknameVerifyHandler as it is.
                    Single verifyResult = userApi.verifyUsername(new UserUsernameReq(value)).map(VerifyResultMapper.INSTANCE);
                    Intrinsics.checkExpressionValueIsNotNull(verifyResult, "userApi.verifyUsername(U\u2026       .map { it.result }");
                    disposables.add(verifyResult.doOnSuccess(new VerifyResultHandler<>(viewModel)).doOnError(new VerifyErrorRelay<>(viewModel)).subscribe());
                }
                return;
            }
            case 0: 
        }
        String text = (String)object;
        // Every emitted text makes the done button unclickable before the length display is
        // updated.
        TextView doneView = (TextView)((UserProfileTextEditorFragment)this.target)._$_findCachedViewById(ResourceIds.fr_user_profile_text_editor_titlebar_done);
        Intrinsics.checkExpressionValueIsNotNull(doneView, "fr_user_profile_text_editor_titlebar_done");
        doneView.setClickable(false);
        // 0xFFA8A8A8, a light grey
        ((TextView)((UserProfileTextEditorFragment)this.target)._$_findCachedViewById(ResourceIds.fr_user_profile_text_editor_titlebar_done)).setTextColor((int)4289243304L);
        TextView lengthView = (TextView)((UserProfileTextEditorFragment)this.target)._$_findCachedViewById(ResourceIds.fr_user_profile_text_editor_length);
        Intrinsics.checkExpressionValueIsNotNull(lengthView, "fr_user_profile_text_editor_length");
        // The length counts UTF-16 chars, so text "abc" with a maxLength of 20 shows as 3/20;
        // Arrays.copyOf leaves the two arguments unchanged.
        String lengthText = String.format("%s/%s", Arrays.copyOf(new Object[]{String.valueOf(text.length()), Integer.valueOf(((UserProfileTextEditorFragment)this.target).readEditType().maxLength)}, 2));
        Intrinsics.checkExpressionValueIsNotNull(lengthText, "java.lang.String.format(format, *args)");
        lengthView.setText(lengthText);
    }
}
