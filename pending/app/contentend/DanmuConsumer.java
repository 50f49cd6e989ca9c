package app.contentend;

import io.reactivex.functions.Consumer;

import io.venti.presentation.content.end.ContentEndDanmuView;

/**
 * Each received pair starts a coroutine that shows the danmu in the given view.
 */
public final class DanmuConsumer<T> implements Consumer {
  public final ContentEndDanmuView view;

  @Override
  public void accept(Object o) {
    d6.f pair = (d6.f) o;
    k3.k.b.c.f.d.a.S(k3.k.b.c.f.d.a.a(p5.a.j0.a()), null, null, new DanmuShowCoroutine(this, pair, null), 3, null);
  }

  public DanmuConsumer(ContentEndDanmuView view) {
    this.view = view;
  }
}
