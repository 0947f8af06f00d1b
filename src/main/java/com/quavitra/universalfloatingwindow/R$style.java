package com.quavitra.universalfloatingwindow;

/**
 * Empty final class; it declares no members of any kind.
 */
public final class R$style {
}
