/*
 * Why a page got selected: ContentPageSelectConsumer passes CLICK, ContentPageListConsumer passes
 * SWIPE.
 */
package app.community.contentbook;

public enum ContentPageChangeSource {
  CLICK, SWIPE, NONE
}
