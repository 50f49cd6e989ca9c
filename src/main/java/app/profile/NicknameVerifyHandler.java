/*
 * Maps a server verification response to a NameVerifyResult and dispatches it on the view model's
 * verifyResult live data.
 */
package app.profile;

import io.venti.data.user.UserVerifyResp;

import app.account.ValidationResult;

import io.reactivex.functions.Consumer;

public final class NicknameVerifyHandler<T> implements Consumer<UserVerifyResp> {
    public final UserProfileEditorViewModel viewModel;

    public NicknameVerifyHandler(UserProfileEditorViewModel userProfileEditorViewModel) {
        this.viewModel = userProfileEditorViewModel;
    }

    @Override
    public void accept(UserVerifyResp resp) {
        UserVerifyResp resp2 = resp;
        int resultType = resp2.getResultType();
        ValidationResult[] values = ValidationResult.values();
        int length = values.length;
        int i = 0;
        ValidationResult validationResult;
        // Linear search over the ValidationResult constants for the one whose code equals the
        // response's result type. With no match the result is null, which is then replaced by
        // INVALID.
        while (true) {
            if (i >= length) {
                validationResult = null;
                break;
            }
            validationResult = values[i];
            if (validationResult.code == resultType) {
                break;
            }
            i++;
        }
        if (validationResult == null) {
            validationResult = ValidationResult.INVALID;
        }
        // Ordinal 0 gives a passing result with no message, and ordinal 1 gives a failing result
        // carrying the server's message. Every other ordinal gives a failing result with no
        // message. For example, a result type matching the second constant produces false plus the
        // server message.
        int ordinal = validationResult.ordinal();
        UserProfileEditorViewModel.NameVerifyResult result = ordinal != 0 ?
                ordinal != 1 ? new UserProfileEditorViewModel.NameVerifyResult(false,
                        null, 2) :
                        new UserProfileEditorViewModel.NameVerifyResult(false,
                                resp2.getResultMessage()) :
                new UserProfileEditorViewModel.NameVerifyResult(true,
                        null, 2);
        this.viewModel.verifyResult.dispatchValue(result);
    }
}
