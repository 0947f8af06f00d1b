/*
 * Extends BaseFunction without declaring any method of its own.
 */
package app.functional;

import function.BaseFunction;

public interface VoidFunction extends BaseFunction {
}
