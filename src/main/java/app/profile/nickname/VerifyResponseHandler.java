/*
 * Turns a verification response into a NameVerifyResult on verifyResult. The branch is chosen by
 * the ordinal of the ValidationResult whose code matches the response.
 */
package app.profile.nickname;

import app.account.ValidationResult;

import io.venti.data.user.UserVerifyResp;

final public class VerifyResponseHandler<T> implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object it) {
        UserVerifyResp response = (UserVerifyResp) it;
        int code = response.getResultType();
        ValidationResult[] values = ValidationResult.values();
        int length = values.length;
        int index = 0;
        ValidationResult result;
        // Find the result whose code matches the response
        while (true) {
            if (index >= length) {
                result = null;
                break;
            }
            result = values[index];
            if (result.code == code) {
                break;
            }
            index++;
        }

        // An unmatched code falls back to INVALID. The first declared constant (ordinal 0) gives a
        // valid result with an empty message, and ordinal 1 an invalid result with the server's
        // message. Any later ordinal gives an invalid result with an empty message, so the hint
        // line is blank.
        int ordinal = (result == null ? ValidationResult.INVALID : result).ordinal();
        SettingNameViewModel.NameVerifyResult nameVerifyResult;
        if (ordinal != 0) {
            if (ordinal != 1) {
                nameVerifyResult = new SettingNameViewModel.NameVerifyResult(false, null, 2);
            } else {
                nameVerifyResult = new SettingNameViewModel.NameVerifyResult(false, response.getResultMessage());
            }
        } else {
            nameVerifyResult = new SettingNameViewModel.NameVerifyResult(true, null, 2);
        }

        viewModel.verifyResult.dispatchValue(nameVerifyResult);
    }

    public final SettingNameViewModel viewModel;

    public VerifyResponseHandler(SettingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
