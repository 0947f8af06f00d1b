package com.cyretix.dialog.decode;

/**
 * Reads a string out of the dialog's encoded table. The table stays as it is stored: this hands
 * back the slice unchanged and decodes nothing.
 */
final class StringDecoder {
    private StringDecoder() {
    }

    static String decode(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) table[offset + i];
        }
        return new String(chars);
    }
}
