/*
 * Click listener that calls the given handler with the member item captured at creation; the
 * clicked view itself is ignored.
 */
package app.community.contentbook;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class MemberItemClickListener implements View.OnClickListener {
  public final Function1 handler;
  public final ContentBookMemberItem item;

  public MemberItemClickListener(Function1 lVar, ContentBookMemberItem contentBookMemberItem) {
    this.handler = lVar;
    this.item = contentBookMemberItem;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.handler.invoke(this.item);
  }
}
