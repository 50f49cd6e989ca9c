/*
 * Click listener that calls the given handler with the others-count item captured at creation; the
 * clicked view itself is ignored.
 */
package app.community.contentbook;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class OthersItemClickListener implements View.OnClickListener {
  public final Function1 handler;
  public final ContentBookOthersItem item;

  public OthersItemClickListener(Function1 lVar, ContentBookOthersItem contentBookOthersItem) {
    this.handler = lVar;
    this.item = contentBookOthersItem;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.handler.invoke(this.item);
  }
}
