/*
 * Binds a component factory to the container it needs, so that callers can get a result as a
 * Provider. Each get calls the factory again with no caching; DoubleCheckProvider wraps one of
 * these to get a single instance.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Provider implementation that associates a given factory with a given container. */
final class FactoryProvider implements Provider<Object> {
    private final ComponentFactory factory;
    private final ComponentContainer container;

    private FactoryProvider(ComponentFactory factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    public static Provider create(ComponentFactory factory, ComponentContainer container) {
        return new FactoryProvider(factory, container);
    }

    @Override
    public final Object get() {
        return factory.create(container);
    }
}
