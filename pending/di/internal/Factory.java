package di.internal;

/**
 * A {@link c6.a.a} that provides instances of type {@code T}.
 */
public interface Factory<T> extends c6.a.a<T> {}
