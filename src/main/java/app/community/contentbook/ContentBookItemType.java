/*
 * View types for the member strip: PROFILE for member avatars, OTHERS for the leftover-count cell.
 */
package app.community.contentbook;

public enum ContentBookItemType {
  PROFILE, OTHERS;
}
