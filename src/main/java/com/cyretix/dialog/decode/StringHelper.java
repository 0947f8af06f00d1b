package com.cyretix.dialog.decode;

/**
 * A hidden helper of R and ReflectionHelper. What it computes is hidden from a reader and stays
 * unwritten: this declares the members that they use.
 */
final class StringHelper {
    private StringHelper() {
    }

    static Class findClass(String name) {
        throw new UnsupportedOperationException("hidden");
    }

    static Object findDeclaredMember(Class owner, String name, String desc) {
        throw new UnsupportedOperationException("hidden");
    }

    static int switchKey(String key) {
        throw new UnsupportedOperationException("hidden");
    }
}
