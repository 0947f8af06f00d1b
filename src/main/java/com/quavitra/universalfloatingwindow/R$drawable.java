package com.quavitra.universalfloatingwindow;

/**
 * Empty final class; nothing is declared inside its body.
 */
public final class R$drawable {
}
