package com.tallafen.banmacang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /**
     * Decodes a Base64 image (the server's captcha picture). A data-URI prefix such as
     * "data:image/png;base64," is dropped first. Blank or undecodable data gives null.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (StringUtil.isBlank(base64Data)) {
            return null;
        }
        String data = base64Data;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
