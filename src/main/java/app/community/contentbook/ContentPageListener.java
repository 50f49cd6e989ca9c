package app.community.contentbook;

/**
 * Callbacks a content page receives as it is shown, hidden, refreshed, reset or selected.
 */
public interface ContentPageListener {
  void onShow();
  void onHide();
  void onRefresh();
  void onReset();

  /**
   * Tells the page whether the selection came from a click, a swipe or neither.
   */
  void selectBy(ContentPageChangeSource source);

  /** ContentPageFragment's names for the same callbacks (shown, hidden, selected, dragged, reset). */
  default void onReselected() {
  }

  default void onUnselected() {
  }

  default void onSelected(ContentPageChangeSource source) {
  }

  default void onDragging() {
  }

  default void onExpanded() {
  }
}
