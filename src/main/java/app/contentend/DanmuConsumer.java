/*
 * Rx Consumer that casts each item to a kotlin Pair and starts a new DanmuShowCoroutine, built
 * from this consumer and that pair, through a call that is passed the main dispatcher.
 */
package app.contentend;

import io.reactivex.functions.Consumer;

import io.venti.presentation.content.end.ContentEndDanmuView;

public final class DanmuConsumer<T> implements Consumer {
  public final ContentEndDanmuView view;

  @Override
  public void accept(Object o) {
    kotlin.Pair pair = (kotlin.Pair) o;
    k3.k.b.c.f.d.a.S(k3.k.b.c.f.d.a.a(kotlinx.coroutines.Dispatchers.getMain()), null, null, new DanmuShowCoroutine(this, pair, null), 3, null);
  }

  public ContentEndDanmuView getDanmuView() {
    return view;
  }

  public DanmuConsumer(ContentEndDanmuView view) {
    this.view = view;
  }
}
