/*
 * Keeps image items whose name begins with "Screenshot", matched case-sensitively:
 * "Screenshot_01.png" passes, "screenshot.png" does not.
 */
package app.content.page;

import app.media.ImageItem;

import io.reactivex.functions.Predicate;

public final class ScreenshotTitlePredicate<T> implements Predicate<T> {

  ScreenshotTitlePredicate() {
  }

  @Override final public boolean test(T t) {
    ImageItem it = (ImageItem) t;
    return it.name.startsWith("Screenshot");
  }

  public static final ScreenshotTitlePredicate INSTANCE = new ScreenshotTitlePredicate();
}
