package com.quavitra.universalfloatingwindow;

/**
 * Empty final class with no fields, methods or constructors.
 */
public final class R$xml {
}
