package com.quavitra.universalfloatingwindow;

/**
 * Empty final class; it has no members to reference.
 */
public final class R$layout {
}
