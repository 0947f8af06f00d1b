package com.cyretix.dialog.decode;

/**
 * A hidden helper of R and ReflectionHelper. What it computes is hidden from a reader and stays
 * unwritten: this declares the members that they use.
 */
final class GateHelper {
    private GateHelper() {
    }

    static int gateValue() {
        throw new UnsupportedOperationException("hidden");
    }
}
