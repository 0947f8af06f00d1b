/*
 * Declares a function type taking two arguments and returning an Object.
 */
package app.functional;

import function.BaseFunction;

/**
 * 双操作数函数接口
 */
public interface BinaryFunction extends BaseFunction {
    Object invoke(Object a, Object b);
}
