/*
 * Converts Chinese text to pinyin with pinyin4j one char at a time, either as full syllables or as
 * initial letters. Characters pinyin4j has no reading for, such as Latin letters, digits and
 * punctuation, are appended unchanged.
 */
package cn.calnotra.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：全拼与首字母，非汉字原样保留
 */
public class PinYinHelper {

    /**
     * Shared output format, set once in the static block: lowercase, no tone marks, ü written as v
     * (so "绿" gives "lv").
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** 全拼，如 "研发部" → "yanfabu" */
    public static String getPinYin(String text) {
        return convert(text, false);
    }

    /** 首字母，如 "研发部" → "yfb" */
    public static String getPinYinFirst(String text) {
        return convert(text, true);
    }

    /**
     * Null input yields an empty string. For characters with several readings only the first is
     * used, so the result may not match the word as spoken.
     */
    private static String convert(String text, boolean first) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                // Example: "研" gives "yan", or "y" for initials; "A" has no pinyin and is kept as
                // "A".
                sb.append(first ? pinyins[0].substring(0, 1) : pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
