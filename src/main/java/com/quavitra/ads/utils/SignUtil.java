/*
 * Folds a string into eight int slots, XORing each char into slot i mod 8 (for "ABCDEFGHI", 'I'
 * joins 'A' in slot 0), then concatenates each slot's formatted text.
 */
package com.quavitra.ads.utils;

/**
 * 签名工具类
 */
public class SignUtil {
    /**
     * 数据完整性校验：将输入字符按8个分组依次异或后格式化输出
     */
    public static String calculateConsistency(String input) {
        int keyLenth = 8;
        int[] result = new int[keyLenth];
        for (int i = 0; i < input.length(); i++) {
            result[i % keyLenth] ^= input.charAt(i);
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyLenth; i++) {
            sb.append(String.format("", result[i]));
        }
        return sb.toString();
    }
}
