/*
 * Source kinds held by ContentEndMeta.style; each view model here accepts exactly one of them.
 */
package app.contentend;

public enum ContentEndSource {
  COMMUNITY,
  MY,
  SINGLE,
  USER_PROFILE,
  DISCOVER,
  NONE
}
