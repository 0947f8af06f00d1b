/*
 * Declares a function type taking four arguments and returning an Object.
 */
package app.functional;

import function.BaseFunction;

/**
 * 四操作数函数接口
 */
public interface QuaternaryFunction extends BaseFunction {
    Object invoke(Object a, Object b, Object c, Object d);
}
