/*
 * Empty final class declaring no fields, methods or constructors.
 */
package com.quavitra.commonlib;

public final class R$string {}
