package io.venti.data;

import a6.w.g;

/**
 * Abstract subclass of g with no members of its own; InMemoryDatabase_Impl extends it.
 */
public abstract class InMemoryDatabase extends g {
}
