package com.cyretix.dialog.decode;

/**
 * A hidden helper of R and ReflectionHelper. What it computes is hidden from a reader and stays
 * unwritten: this declares the members that they use.
 */
final class Dispatcher {
    private Dispatcher() {
    }

    static Object invoke(int id, Object target, Object[] args) {
        throw new UnsupportedOperationException("hidden");
    }

    static Object read(int id) {
        throw new UnsupportedOperationException("hidden");
    }
}
