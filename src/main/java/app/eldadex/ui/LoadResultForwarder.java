/*
 * Used as doOnSuccess on the initial settings load: puts the loaded SettingPush into the view
 * model's pushSubject, from which PushSwitchUpdater sets the six switches; the value still
 * continues downstream.
 */
package app.eldadex.ui;

import app.lifecycle.SafeLiveData;

import io.reactivex.functions.Consumer;

import io.venti.data.setting.SettingPush;

public final class LoadResultForwarder<T> implements Consumer<SettingPush> {
    public final PushSettingViewModel $viewModel;

    @Override // c.b.x.Consumer
    public void accept(SettingPush settingPush) {
        SettingPush settingPush2 = settingPush;
        SafeLiveData<SettingPush> safeLiveData = this.$viewModel.pushSubject;
        safeLiveData.dispatchValue(settingPush2);
    }

    public LoadResultForwarder(PushSettingViewModel pushSettingViewModel) {
        this.$viewModel = pushSettingViewModel;
    }
}
