/*
 * Five scroll states for the content book, plus an empty companion object that holds no members.
 */
package app.community.contentbook;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ContentBookScrollState {
  SELECTED, UNSELECTED, RESELECTED, DRAGGING, NONE;

  public static final Companion companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
