package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Component container that registers components, validates their dependencies and initializes
 * eager components.
 *
 */
public final class ComponentRuntime extends AbstractComponentContainer {

    private final EventBus eventBus;
    private final List<Component<?>> components;
    private final Map<Class<?>, DoubleCheckProvider<?>> providers = new HashMap<>();

    /**
     * Constructor that sets up component container with the collection of components
     *  @param defaultExecutor the executor to which default event bus will deliver events by default
     * @param registrars       the set of registrars that produce the components to include in the container
     * @param components       the additional components to include in the container
     */
    public ComponentRuntime(
            Executor defaultExecutor, Iterable<ComponentRegistrar> registrars, Component<?>... components) {
        this.eventBus = new EventBus(defaultExecutor);
        List<Component<?>> components0 = new ArrayList<>();
        // The bus is registered first as a ready-made component, so other components can depend on
        // EventBus, Subscriber or Publisher like any other interface.
        components0.add(
                Component.of(
                        eventBus, EventBus.class, Subscriber.class, Publisher.class));
        for (ComponentRegistrar registrar : registrars) {
            components0.addAll(registrar.getComponents());
        }
        Collections.addAll(components0, components);
        // The sorted list is fixed from here on, and eager initialization walks it in this order.
        this.components =
                Collections.unmodifiableList(CycleDetector.sort(components0));
        for (Component<?> component : this.components) {
            registerComponent(component);
        }
        // This runs only after every component is registered, so a dependency on a component
        // listed later still resolves.
        validateDependencies();
    }

    /**
     * Returns the provider of the requested type T.
     *
     * @param anInterface the class of the requested type
     * @return the provider of T, or null if none is registered
     */
    @Override
    public final <T> Provider<T> getProvider(Class<T> anInterface) {
        Preconditions.checkNotNull(anInterface, "Null interface requested.");
        // Returns null for an unregistered interface. The unchecked cast holds because
        // registerComponent keys each provider by an interface its own component provides.
        return (Provider<T>) providers.get(anInterface);
    }

    /**
     * Eagerly initializes components marked as eagerly initialized in the container.
     */
    public final void initializeEagerComponents(boolean currentlyEnabled) {
        for (Component<?> component : components) {
            // An eager component is created through its first provided interface. All of its
            // interfaces share one provider, so any of them yields the same instance.
            if (component.isAlwaysEager()
                    || (component.isEagerInDefaultApp() && currentlyEnabled)) {
                get(component.getProvidedInterfaces().iterator().next());
            }
        }
        // Events published while eager components were being created have been queued until now.
        // From here on they are delivered.
        eventBus.drainPendingEvents();
    }

    @SuppressWarnings("unchecked")
    private <T> void registerComponent(Component<T> component) {
        DoubleCheckProvider<T> provider =
                new DoubleCheckProvider<>(component.getFactory(), new RestrictedComponentContainer(component, this));
        for (Class<? super T> annotation : component.getProvidedInterfaces()) {
            // If two components provide the same interface, the later one in sorted order replaces
            // the earlier mapping.
            providers.put(annotation, provider);
        }
    }

    private void validateDependencies() {
        for (Component<?> component : components) {
            for (Dependency dependency : component.getDependencies()) {
                // Optional dependencies are not checked. A missing one only shows up as a null
                // provider from getProvider.
                if (dependency.isRequired()
                        && !providers.containsKey(dependency.getInterface())) {
                    throw new MissingDependencyException(
                            String.format(
                                    "Unsatisfied dependency for component %s: %s",
                                    component, dependency.getInterface()));
                }
            }
        }
    }
}
