/*
 * Two list entry kinds; PopularYoutubeItem reports POPULAR as its type.
 */
package app.presentation.youtube;

public enum YoutubeListType {
    POPULAR,
    SEARCH
}
