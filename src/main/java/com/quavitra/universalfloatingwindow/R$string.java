package com.quavitra.universalfloatingwindow;

/**
 * Empty final class declaring no fields, methods or constructors.
 */
public final class R$string {
}
