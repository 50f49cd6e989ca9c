/*
 * Base fragment that supplies the shared RewardViewModel lookup and turns view destruction into an
 * onCloseRequested callback.
 */
package app.reward;

import androidx.lifecycle.ViewModelProvider;

import app.common.ui.BaseFragment;
import app.di.ModelProviderFactory;

import kotlin.jvm.internal.Intrinsics;

public abstract class RewardFragmentBase extends BaseFragment {
    /**
     * Both arguments are required: a null fragment or factory throws before any lookup. Because
     * the provider is keyed on the activity, calls from fragments of the same activity get one
     * instance, which outlives any fragment's view.
     */
    public static final RewardViewModel obtainRewardViewModel(RewardFragment rewardFragment, ModelProviderFactory modelProviderFactory) {
        if (rewardFragment == null) {
            Intrinsics.checkParameterIsNotNull(null, "fragment");
            throw null;
        } else if (modelProviderFactory != null) {
            // Scoped to the hosting activity's store
            RewardViewModel viewModel = new ViewModelProvider(rewardFragment.requireActivity(), modelProviderFactory).get(RewardViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(fragme…ardViewModel::class.java)");
            return viewModel;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "viewModelFactory");
            throw null;
        }
    }

    @Override
    public void onCloseRequested() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; subclasses override onCloseRequested, which is empty here.
        onCloseRequested();
    }
}
