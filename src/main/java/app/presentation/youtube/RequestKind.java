/*
 * Kinds of YouTube load. updateResults picks item wrappers by ordinal, so the order matters.
 */
package app.presentation.youtube;

public enum RequestKind {
    POPULAR,
    SEARCH
}
