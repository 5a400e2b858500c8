package com.fenvolia.taskerm.util;

/**
 * A value that may be absent (null), for a Single, which cannot carry null itself.
 */
public class OptionalValue<T> {
    private final T value;

    public OptionalValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
