package com.tallafen.banmacang.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese to pinyin, for the A-Z index of bank and carrier lists.
 */
public class PinyinUtils {

    /**
     * Each Chinese character becomes its first lowercase pinyin reading without tone; every other
     * character is kept as it is. For example "中国银行" gives "zhongguoyinhang". Null gives "".
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder output = new StringBuilder();
        for (char c : inputString.trim().toCharArray()) {
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    output.append(temp != null && temp.length > 0 ? temp[0] : Character.toString(c));
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                    output.append(c);
                }
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }
}
