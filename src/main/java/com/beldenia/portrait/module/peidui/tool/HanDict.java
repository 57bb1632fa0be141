/*
 * Gives a character's stroke count as a string of that many '一', read from a table loaded once
 * from the strokes.txt resource next to the class. data loads the bytes lazily under the class
 * lock. getBH indexes them by the code point's offset from FIRST.
 */
package com.beldenia.portrait.module.peidui.tool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stroke counts of U+4E00..U+9FA5 (Unihan kTotalStrokes), one char per code point in strokes.txt,
 * stored as '0' + count.
 */
public class HanDict {
    private static final int FIRST = 0x4E00;
    private static byte[] strokes;

    /**
     * One '一' per stroke of ch's first character, so length() is its stroke count; "" when unknown.
     */
    public static String getBH(String ch) {
        if (ch == null || ch.isEmpty()) {
            return "";
        }
        byte[] data = data();
        // Only the first char is used. For example, '丁' (U+4E01) reads index 1, and any char
        // outside the table gives "".
        int i = ch.charAt(0) - FIRST;
        if (i < 0 || i >= data.length) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // A byte at or below '0' makes n zero or less, which gives "", the same as an unknown
        // char.
        for (int n = data[i] - '0'; n > 0; n--) {
            sb.append('一');
        }
        return sb.toString();
    }

    /**
     * Synchronized so two first callers don't both read the file. Later calls return the cached
     * array.
     */
    private static synchronized byte[] data() {
        if (strokes == null) {
            try (InputStream in = HanDict.class.getResourceAsStream("strokes.txt")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream, and the loop ends there.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                strokes = out.toByteArray();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return strokes;
    }
}
