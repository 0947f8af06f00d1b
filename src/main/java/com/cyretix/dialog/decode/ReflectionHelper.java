/*
 * Static wrappers around reflection calls: class lookup, public fields, superclass, field read,
 * accessibility and declared-member lookup. Most of them act only when a value from another helper
 * passes a sign test, and otherwise return null or do nothing. Callers must therefore handle null
 * results and calls that silently have no effect. Two methods are not gated: decodeString, which
 * rebuilds chars from a short array, and computeMask, a state loop that yields an int.
 */
package com.cyretix.dialog.decode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射相关辅助方法
 * 每个方法只在对应校验值满足条件时才执行，否则返回 null 或直接返回
 */
public class ReflectionHelper {
    public static int offset = -98;

    /**
     * Uses a strict < 0, so a gate value of exactly zero returns null here, while most sibling
     * methods accept zero.
     */
    public static Class loadClass(Object s1) {
        if (GateHelper.gateValue() < 0) {
            return StringHelper.findClass((String) s1);
        }
        return null;
    }

    public static Field[] getPublicFields(Object s1) {
        if (GateHelper.gateValue() <= 0) {
            return ((Class) s1).getFields();
        }
        return null;
    }

    public static void setMethodAccessible(Object s1, boolean b) {
        // When the check fails, the Method's accessibility is left unchanged and the caller gets
        // no signal.
        if (LabelHelper.currentValue() < 0) {
            ((Method) s1).setAccessible(b);
        }
    }

    public static String getEncodedLabel() {
        if (LevelHelper.levelValue() <= 0) {
            return "\u06e2\u06d6\u06e0";
        }
        return null;
    }

    public static String getEncodedName() {
        if (GateHelper.gateValue() <= 0) {
            return "\u06e0\u06d8\u06e0";
        }
        return null;
    }

    public static String getEncodedTag() {
        // The sign test is reversed here: the constant is returned only for a positive value.
        if (SignHelper.signValue() > 0) {
            return "\u06e1\u06ec\u06d6";
        }
        return null;
    }

    public static Class getParentClass(Object s1) {
        if (GateHelper.gateValue() < 0) {
            return ((Class) s1).getSuperclass();
        }
        return null;
    }

    /**
     * When the check passes, Field.get can still throw IllegalAccessException, for example if the
     * field was not made accessible first.
     */
    public static Object getFieldValue(Object s1, Object s2) throws IllegalAccessException {
        if (LabelHelper.currentValue() <= 0) {
            return ((Field) s1).get(s2);
        }
        return null;
    }

    public static void setFieldAccessible(Object s1, boolean b) {
        if (GateHelper.gateValue() <= 0) {
            ((Field) s1).setAccessible(b);
        }
    }

    /**
     * Needs start + size <= dst.length, otherwise ArrayIndexOutOfBoundsException is thrown. A
     * negative size throws NegativeArraySizeException.
     */
    public static String decodeString(short[] dst, int start, int size, int key) {
        char[] chars = new char[size];
        for (int x = 0; x < size; x++) {
            short s = dst[start + x];
            // (~s & key) | (s & ~key) is s XOR key, and the char cast keeps the low 16 bits. For
            // example, s = 0x41 with key = 0x01 gives 0x40.
            chars[x] = (char) ((~s & key) | (s & ~key));
        }
        return new String(chars);
    }

    public static Object getDeclaredMember(Object class1, Object name, Object desc) {
        if (GateHelper.gateValue() <= 0) {
            return StringHelper.findDeclaredMember((Class) class1, (String) name, (String) desc);
        }
        return null;
    }

    /**
     * Each pass maps the current string key through StringHelper.switchKey and picks a case. Any
     * unmatched key falls to default, which loads seed from a fixed key. The loop ends only when a
     * key maps to the returning case.
     */
    public static int computeMask() {
        int left = 0;
        String s1 = "\u06d8\u06df\u06e7";
        int right = 0;
        int value = 0;
        int seed = 0;
        // 状态机：下一步由字符串键计算得出
        while (true) {
            switch (StringHelper.switchKey(s1)) {
                case 1738715:
                    left = value & seed;
                    s1 = "\u06e8\u06e4\u06e5";
                    continue;
                case 1739154:
                    value = ~seed;
                    s1 = "\u06d9\u06eb\u06eb";
                    continue;
                case 1741305:
                    // Clears the bits of value that are set in the constant. The case that follows
                    // ORs this with left (value & seed).
                    right = value & ~0x1ac6e8;
                    s1 = "\u06e2\u06dc\u06da";
                    continue;
                case 1749472:
                    value = 1754856;
                    s1 = "\u06d7\u06d6\u06da";
                    continue;
                case 1754449:
                    return value;
                case 1755497:
                    value = left | right;
                    s1 = "\u06e7\u06e1\u06eb";
                    continue;
                default:
                    seed = StringHelper.switchKey("\u06e7\u06ec\u06e6");
                    s1 = "\u06d7\u06e4\u06df";
                    continue;
            }
        }
    }
}
