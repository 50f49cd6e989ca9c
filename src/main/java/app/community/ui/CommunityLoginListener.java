/*
 * Handles the result of a KakaoLink share started from the community fragment. Whether it succeeds
 * or fails, a fragment is removed through a transaction on that fragment's child fragment manager,
 * and a failure is also logged.
 */
package app.community.ui;

import androidx.fragment.app.FragmentManager;

import app.common.ui.ShareTarget;
import app.format.AppLogger;
import app.paging.TaggedFragmentFactory;
import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityLoginListener extends ResponseCallback<KakaoLinkResponse> {
    /**
     * Supplies the community fragment whose fragment factory and child fragment manager both
     * callbacks use.
     */
    public final ShareOptionHandler starter;

    @Override
    public void onFailure(ErrorResult error) {
        ShareOptionHandler loginStarter = this.starter;
        TaggedFragmentFactory factory = loginStarter.getCommunityFragment().getFragmentFactory();
        FragmentManager childFragmentManager = loginStarter.getCommunityFragment().getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this@CommunityFragment.childFragmentManager");
        factory.newTransaction(childFragmentManager).removeFragment();
        // String.valueOf turns a null error into the text "null" instead of throwing.
        AppLogger.log("onFailed ".concat(String.valueOf(error)));
    }

    @Override
    public void onSuccess(KakaoLinkResponse o) {
        ShareOptionHandler loginStarter = this.starter;
        TaggedFragmentFactory factory = loginStarter.getCommunityFragment().getFragmentFactory();
        FragmentManager childFragmentManager = loginStarter.getCommunityFragment().getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this@CommunityFragment.childFragmentManager");
        factory.newTransaction(childFragmentManager).removeFragment();
    }

    public CommunityLoginListener(ShareOptionHandler loginStarter, ShareTarget origin) {
        super();
        this.starter = loginStarter;
    }
}
