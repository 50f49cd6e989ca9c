package di.internal;

/**
 * A {@link javax.inject.Provider} that provides instances of type {@code T}.
 */
public interface Factory<T> extends javax.inject.Provider<T> {}
