package com.cyretix.dialog.decode;

/**
 * A hidden helper of R and ReflectionHelper. What it computes is hidden from a reader and stays
 * unwritten: this declares the members that they use.
 */
final class JumpTable2 {
    static int counter;

    private JumpTable2() {
    }

    static int lookup(String key) {
        throw new UnsupportedOperationException("hidden");
    }

    static int check() {
        throw new UnsupportedOperationException("hidden");
    }
}
