/*
 * Used as doOnSuccess on the save request: puts the server's returned SettingPush into
 * pushSubject, so PushSwitchUpdater resets the switches to what the server stored.
 */
package app.eldadex.ui;

import app.lifecycle.SafeLiveData;

import io.reactivex.functions.Consumer;

import io.venti.data.setting.SettingPush;

public final class UpdateResultForwarder<T> implements Consumer<SettingPush> {
    public final PushSettingViewModel $viewModel;

    @Override // c.b.x.Consumer
    public void accept(SettingPush settingPush) {
        SettingPush settingPush2 = settingPush;
        SafeLiveData<SettingPush> safeLiveData = this.$viewModel.pushSubject;
        safeLiveData.dispatchValue(settingPush2);
    }

    public UpdateResultForwarder(PushSettingViewModel pushSettingViewModel) {
        this.$viewModel = pushSettingViewModel;
    }
}
