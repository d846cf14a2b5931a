package com.lk.chatlibrary.utils;

/**
 * Character tests of the chat input: Chinese characters weigh 2, emoji are not allowed.
 */
public class TextCompierUtil {

    /** Whether the text holds a Chinese (Han) character. */
    public static boolean isInChinese(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** Whether the text holds an emoji: a pictograph outside the basic plane, a symbol/dingbat, or an emoji joiner/selector. */
    public static boolean isEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0x200D || cp == 0xFE0F) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
