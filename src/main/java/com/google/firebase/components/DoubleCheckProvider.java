/*
 * Caches the first object a factory-backed provider returns, so the factory runs at most once even
 * when threads race. Later calls only read the volatile field and take no lock.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * A lazily initialized {@link Provider} that is thread-safe and wraps another {@link Provider}.
 *
 */
final class DoubleCheckProvider<T> implements Provider<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile Object value = UNINITIALIZED;
    private volatile Provider<T> delegate;

    DoubleCheckProvider(ComponentFactory<T> factory, ComponentContainer container) {
        this.delegate = FactoryProvider.create(factory, container);
    }

    @Override
    public final T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                // The second check under the lock stops two threads that both saw UNINITIALIZED
                // from each running the factory.
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    value = result;
                    // Clearing the delegate once the value is stored drops the references to the
                    // factory and container.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
