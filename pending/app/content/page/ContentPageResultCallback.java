package app.content.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.format.AppLogger;
import app.paging.TaggedFragmentFactory;

/**
 * Result callback for a content page; success and failure both commit a new transaction on the
 * page's child fragment manager.
 */
public final class ContentPageResultCallback extends k3.k.c.h.a {

  public ContentPageResultCallback(SessionHost fragment) {
    this.fragment = fragment;
  }

  /**
   * The data argument is ignored, and success only commits the transaction.
   */
  @Override public void d(Object data) {
    TaggedFragmentFactory factory = this.fragment.contentPage.getDialogFragmentController();

    Fragment page = this.fragment.contentPage;
    FragmentManager fragmentManager = page.getChildFragmentManager();
    factory.newTransaction(fragmentManager).commit();
  }

  /**
   * Failure commits the same transaction as success, and in addition logs the failure.
   */
  @Override public void c(k3.k.c.d failure) {
    TaggedFragmentFactory factory = this.fragment.contentPage.getDialogFragmentController();

    Fragment page = this.fragment.contentPage;
    FragmentManager fragmentManager = page.getChildFragmentManager();
    factory.newTransaction(fragmentManager).commit();
    AppLogger.log("onFailed " + (failure));
  }

  public final SessionHost fragment;
}
