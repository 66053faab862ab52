/*
 * Guard helpers that fail fast. checkNotNull throws NullPointerException and returns its argument,
 * so it can wrap an assignment. checkArgument throws IllegalArgumentException when the condition
 * is false.
 */
package com.danikula.videocache;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        Objects.requireNonNull(reference);
        return reference;
    }

    /**
     * Stops at the first null with an exception that does not name the failing position; passing a
     * null array itself throws in the loop.
     */
    public static void checkAllNotNull(Object... references) {
        for (Object obj : references) {
            Objects.requireNonNull(obj);
        }
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        Objects.requireNonNull(reference, errorMessage);
        return reference;
    }

    static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    static void checkArgument(boolean condition, String errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
