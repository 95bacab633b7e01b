package com.google.firebase.components;

/** Factory implementation that always returns the same value. */
final class ConstantFactory implements ComponentFactory {

    private final Object value;

    private ConstantFactory(Object value) {
        this.value = value;
    }

    /** Returns a factory that will always provide the given value. */
    public static ComponentFactory of(Object value) {
        return new ConstantFactory(value);
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The container is ignored, so every call returns the same object given to of, including
        // null.
        return value;
    }
}
