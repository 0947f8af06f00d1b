/*
 * Reads and writes small text files by path: readText returns only the trimmed first line, and
 * writeText replaces the whole file with the given string. Both do nothing for an empty path,
 * print and swallow every exception, and close their stream in a finally block.
 */
package com.quavitra.ads.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * Yields an empty string for an empty path, a missing file, an empty file or any read error; a
     * file holding "  42" then "7" gives "42".
     */
    public static final String readText(String path) {
        String str = "";
        if (TextUtils.isEmpty(path))
            return str;

        BufferedReader reader = null;
        try {
            final File file = new File(path);
            if (!file.exists()) return str;
            // 读取文本
            reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();
            if (line != null) str = line.trim();
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    public static final void writeText(String path, String content) {
        if (TextUtils.isEmpty(path))
            return;
        BufferedWriter writer = null;
        try {
            final File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter without the append flag truncates, so old contents are replaced; a
            // missing parent directory makes createNewFile throw, which the catch only prints.
            writer = new BufferedWriter(new FileWriter(file));
            // 写入文本
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
