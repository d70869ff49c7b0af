package com.tallafen.banmacang.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Accepts unsigned decimals only. digits caps the number of decimals, and aheadNum caps the
 * integer digits, 7 by default. Any non-zero numMax turns on the extra range checks below.
 */
public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";
    private int digits = 2; //小数点精度

    private int numMax = 0;
    private int aheadNum = 7;
    public MoneyValueFilter() {
        //设置想要的类型
        super(false, true);
    }

    public void setAheadNum(int aheadNum) {
        this.aheadNum = aheadNum;
    }
    public void numMaxRang(int numMax) {
        this.numMax = numMax;
    }
    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }




    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The superclass strips disallowed characters first. When it changed the input, every
        // later check runs on its output.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;
        int lenx = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // 首位输入点时自动补零
        if (source.toString().equals(".") && dstart == 0) {
            return "0" + ".";
        }
        // 已有单个0时只允许输入点
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            // Once the field is exactly "0", only a dot is accepted, so "05" cannot form.
            return "";
        }
        if (numMax != 0) {
            // 数值上限限制
            if (StringUtil.checkStringBlankDouble(dest.toString()) > 10) {
                if (dstart == 2 && !source.toString().equals(".")) {
                    return "";
                }
                if (StringUtil.checkStringBlankDouble(dest.toString()) >= 100) {
                    return "";
                }

                if (dest.toString().length() > 5) {
                    return "";
                }
                if (dstart == 3 && !source.toString().equals(".")) {
                    return source;
                }
                if (dstart == 4 && !source.toString().equals(".")) {
                    return source;
                }

            }else {
                // At exactly 10, "0" and "." are accepted right away. Other input continues to the
                // general checks.
                if (StringUtil.checkStringBlankDouble(dest.toString()) == 10) {
                    if (dest.toString().length() > 5) {
                        return "";
                    }
                    // 允许输入0
                    if (source.toString().equals("0")) {
                        return source;
                    }
                    // 允许输入点
                    if (source.toString().equals(".")) {
                        return source;
                    }

                }
            }
        }
        // With a dot present, input is refused once the integer part has aheadNum digits and two
        // decimals already exist. For "123." split yields no decimal part, and the resulting
        // exception is ignored.
        if (dest.toString().indexOf(".") > 0) {
            // Digits typed before the dot may not push the integer part past aheadNum.
            int dotIndex = dest.toString().indexOf(".");
            if (dend <= dotIndex && dotIndex - (dend - dstart) + len > aheadNum) {
                return "";
            }
            String[] split = dest.toString().split("\\.");
            try {
                if (split[0].length() >= aheadNum && split[1].length() >= 2) {
                    return "";
                }
            } catch (Exception e) {

            }

        } else {
            // Without a dot, a full integer part accepts only ".". With aheadNum 7, "1234567"
            // takes "." but not "8".
            if (dest.toString().length() >= aheadNum && !source.toString().equals(".")) {
                return "";
            }
        }

        // find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (digits == 0) ?
                        "" :
                        (dest.length() - (i + 1) + lenx <= digits) ? new SpannableStringBuilder(source, start, end) : "";
            }
        }

        // An inserted dot is refused if too many digits would follow it. Putting "." at position 2
        // of "12345" leaves 3 decimals, which fails when digits is 2.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dest.length() - dend) + (end - (i + 1)) > digits)
                    return "";
                else
                    break;
            }
        }

        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }
}
