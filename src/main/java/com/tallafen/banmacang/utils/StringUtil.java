package com.tallafen.banmacang.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * String helpers: blank checks with defaults, money and number formatting, time strings and the
 * display names of server codes. Time strings taken here are milliseconds written as text.
 */
public class StringUtil {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The string itself, or "" when it is blank, so the result is never null.
     */
    public static String checkStringBlank(String str) {
        return isBlank(str) ? "" : str;
    }

    /**
     * The string as a double; blank or non-numeric text gives 0.
     */
    public static double checkStringBlankDouble(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A number typed by the user, or "0" when the field was left blank.
     */
    public static String checkStringBlankNumber(String str) {
        return isBlank(str) ? "0" : str.trim();
    }

    /**
     * A number from the server for an input field: "" when it is blank or zero, so the field shows
     * its hint instead of "0".
     */
    public static String getNumNullString(String str) {
        if (isBlank(str)) {
            return "";
        }
        try {
            if (new BigDecimal(str.trim()).signum() == 0) {
                return "";
            }
        } catch (NumberFormatException e) {
            return str;
        }
        return str;
    }

    /**
     * Joins the items' text with the separator; null items are skipped and a null list gives "".
     */
    public static String join(String separator, Iterable<?> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator<?> iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * The first character of a name, shown in the round avatar of people without a photo; "" for a
     * blank name.
     */
    public static String getHeadText(String name) {
        if (isBlank(name)) {
            return "";
        }
        String trimmed = name.trim();
        return trimmed.substring(0, trimmed.offsetByCodePoints(0, 1));
    }

    /**
     * A phone number with its middle four digits hidden: "13812345678" gives "138****5678".
     * Numbers shorter than 11 digits are returned as they are.
     */
    public static String hideMobilePhone(String phone) {
        if (isBlank(phone) || phone.length() < 11) {
            return checkStringBlank(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 姓名校验: only digits, letters and Chinese characters.
     */
    public static boolean cheackName(String name) {
        return !isBlank(name) && name.matches("^[a-zA-Z0-9\\u4E00-\\u9FA5]+$");
    }

    // ---------------------------------------------------------------- money

    /**
     * A money amount cut (not rounded) to two decimals: "12.345" gives "12.34", blank gives "0.00".
     */
    public static String subMoneyString(String money) {
        if (isBlank(money)) {
            return "0.00";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * Two decimals, rounded half up: 12.345 gives "12.35".
     */
    public static String formatValue(double value) {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * Like formatValue; the result always parses back as a number.
     */
    public static String formatMoneyString(double money) {
        return formatValue(money);
    }

    /**
     * A money string with two decimals; blank or non-numeric text gives "0.00".
     */
    public static String formatMoneyString(String money) {
        return formatValue(checkStringBlankDouble(money));
    }

    /**
     * A BigDecimal amount with two decimals, rounded half up; null gives "0.00".
     */
    public static String formatMoneyString(BigDecimal money) {
        return money == null ? "0.00" : money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Minimum order times units per package, as plain text without trailing zeros: "5" and "2.50"
     * give "12.5". A blank side gives "0".
     */
    public static String getMoney(String num, String unitNum) {
        if (isBlank(num) || isBlank(unitNum)) {
            return "0";
        }
        try {
            BigDecimal product = new BigDecimal(num.trim()).multiply(new BigDecimal(unitNum.trim()));
            String plain = product.stripTrailingZeros().toPlainString();
            return "-0".equals(plain) ? "0" : plain;
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * The same product as getMoney, as a double.
     */
    public static double getDoubleMoney(String num, String unitNum) {
        return checkStringBlankDouble(num) * checkStringBlankDouble(unitNum);
    }

    /**
     * The text with its leading "¥" and its decimals (from the point on) drawn at size dp; the
     * integer part keeps the view's size.
     */
    public static SpannableString spanMoney(String money, int size) {
        SpannableString spannable = new SpannableString(money == null ? "" : money);
        if (spannable.length() == 0) {
            return spannable;
        }
        if (spannable.charAt(0) == '¥') {
            spannable.setSpan(new AbsoluteSizeSpan(size, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int point = spannable.toString().indexOf('.');
        if (point >= 0) {
            spannable.setSpan(new AbsoluteSizeSpan(size, true), point, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * "¥" plus the amount, where the "¥" and the decimals are drawn at 70% of textSize (pixels, the
     * TextView's own size) and the integer part at full size.
     */
    public static SpannableString spanMoneyFontSize(Context context, String money, float textSize) {
        String text = "¥" + checkStringBlank(money);
        SpannableString spannable = new SpannableString(text);
        int smallSize = Math.round(textSize * 0.7f);
        spannable.setSpan(new AbsoluteSizeSpan(smallSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int point = text.indexOf('.');
        if (point >= 0) {
            spannable.setSpan(new AbsoluteSizeSpan(smallSize), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    // ---------------------------------------------------------------- times

    /**
     * Seconds (as sent by the server) to milliseconds, both as text: "1600000000" gives
     * "1600000000000". Blank or non-numeric text gives "".
     */
    public static String timeLongMulit1000(String seconds) {
        if (isBlank(seconds)) {
            return "";
        }
        try {
            return String.valueOf(Long.parseLong(seconds.trim()) * 1000);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** 2020-05-01 12:30 */
    public static String times(String millis) {
        return formatMillis(millis, "yyyy-MM-dd HH:mm");
    }

    /** 2020.05.01 */
    public static String timesOvalYMD(String millis) {
        return formatMillis(millis, "yyyy.MM.dd");
    }

    /** 2020.05.01 12:30 */
    public static String timesOvalYMDHM(String millis) {
        return formatMillis(millis, "yyyy.MM.dd HH:mm");
    }

    /** 2020.05.01 12:30:45 */
    public static String timesOvalYMDHMS(String millis) {
        return formatMillis(millis, "yyyy.MM.dd HH:mm:ss");
    }

    /** 2020年05月01日 */
    public static String timesChineseYMD(String millis) {
        return formatMillis(millis, "yyyy年MM月dd日");
    }

    /** 2020年05月 */
    public static String timesChineseYM(String millis) {
        return formatMillis(millis, "yyyy年MM月");
    }

    /**
     * Blank or non-numeric milliseconds give "".
     */
    private static String formatMillis(String millis, String pattern) {
        if (isBlank(millis)) {
            return "";
        }
        try {
            long time = Long.parseLong(millis.trim());
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Today as "2020-05-01"; stored to show a prompt at most once a day.
     */
    public static String getCurDtae() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    // ---------------------------------------------------------------- codes to names

    /**
     * The logged-in group's name from the stored USER_GROUP_TYPE: coc 商会, service 服务商,
     * supplier 供应商; anything else "".
     */
    public static String getGroupTypeName(Context context) {
        switch (SharePreferencesUtil.getString(context, "USER_GROUP_TYPE")) {
            case "coc":
                return "商会";
            case "service":
                return "服务商";
            case "supplier":
                return "供应商";
            default:
                return "";
        }
    }

    /**
     * Store (BJ) order status names, the statuses OrderBtnUtils handles: 16 待付款, 6 待发货,
     * 8 已发货, 17 待评价, 9 已完成, 13 已关闭; anything else "".
     */
    public static String getOrderStatusName(String orderStatus) {
        if (orderStatus == null) {
            return "";
        }
        switch (orderStatus) {
            case "16":
                return "待付款";
            case "6":
                return "待发货";
            case "8":
                return "已发货";
            case "17":
                return "待评价";
            case "9":
                return "已完成";
            case "13":
                return "已关闭";
            default:
                return "";
        }
    }

    /**
     * Store order pay method names, the trade channels of the wallet: 4 支付宝支付, 5 微信支付;
     * anything else "".
     */
    public static String getOrderPayStatus(String payMethod) {
        if (payMethod == null) {
            return "";
        }
        switch (payMethod) {
            case "4":
                return "支付宝支付";
            case "5":
                return "微信支付";
            default:
                return "";
        }
    }

    /**
     * Clue status names as the clue pool tabs use them: 0 待分配, 1 待联系, 4 待派单; anything
     * else "".
     */
    public static String getClueStatus(int status) {
        switch (status) {
            case 0:
                return "待分配";
            case 1:
                return "待联系";
            case 4:
                return "待派单";
            default:
                return "";
        }
    }

    // ---------------------------------------------------------------- app

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The installed versionCode, compared with the server's to offer an update; 0 when unknown.
     */
    public static int getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The user's token as it is passed to the H5 pages in the "lj" parameter: URL-safe Base64 of
     * its UTF-8 bytes, without padding or line breaks. A blank token gives "".
     */
    public static String sigTokenStr(String token) {
        if (isBlank(token)) {
            return "";
        }
        return Base64.encodeToString(token.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
