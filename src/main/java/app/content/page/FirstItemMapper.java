/*
 * Maps a list to its first element with Kotlin's first, which throws NoSuchElementException on an
 * empty list. INSTANCE is a shared, stateless instance.
 */
package app.content.page;

import io.reactivex.functions.Function;

import java.util.List;

public final class FirstItemMapper<T, R> implements Function<T, R> {

  FirstItemMapper() {
  }

  @Override final public R apply(T t) {
    List list = (List) t;
    return (R) kotlin.collections.CollectionsKt.first(list);
  }

  public static final FirstItemMapper INSTANCE = new FirstItemMapper();
}
