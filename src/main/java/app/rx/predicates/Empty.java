package app.rx.predicates;

/**
 * Definition of empty signal event
 */
public enum Empty {
    /**
     * Single shared item emitted by the view observables for events that carry no data.
     */
    INSTANCE
}
