/*
 * Handles the response to a sharing request for the content page held by the given session host.
 * Either outcome removes the dialog fragment through the page's dialog fragment controller, using
 * the page's child fragment manager, so the dialog closes whether sharing worked or not. A failure
 * is also logged together with its error.
 */
package app.content.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.format.AppLogger;
import app.paging.TaggedFragmentFactory;
import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

public final class ContentPageResultCallback extends ResponseCallback<KakaoLinkResponse> {

  public ContentPageResultCallback(SessionHost fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccess(KakaoLinkResponse data) {
    // contentPage is read again on each callback, so it must still be set when the response
    // arrives.
    TaggedFragmentFactory factory = this.fragment.contentPage.getDialogFragmentController();

    Fragment page = this.fragment.contentPage;
    FragmentManager fragmentManager = page.getChildFragmentManager();
    factory.newTransaction(fragmentManager).removeFragment();
  }

  @Override public void onFailure(ErrorResult failure) {
    TaggedFragmentFactory factory = this.fragment.contentPage.getDialogFragmentController();

    Fragment page = this.fragment.contentPage;
    FragmentManager fragmentManager = page.getChildFragmentManager();
    factory.newTransaction(fragmentManager).removeFragment();
    AppLogger.log("onFailed " + (failure));
  }

  public final SessionHost fragment;
}
