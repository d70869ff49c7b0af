package com.tallafen.banmacang.utils.pay;

import android.text.TextUtils;

/**
 * The result string PayTask.pay returns, split into its parts. The string looks like
 * "resultStatus={9000};memo={...};result={...}"; resultStatus "9000" means paid, "8000" still
 * being confirmed.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result=")) {
                result = gatValue(resultParam, "result");
            }
        }
    }

    /**
     * The text between the braces after key={.
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        int end = content.lastIndexOf("}");
        return end < start ? content.substring(start) : content.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
