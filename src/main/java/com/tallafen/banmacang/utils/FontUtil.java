/*
 * Loads the bundled Montserrat regular font for a context and falls back to Typeface.DEFAULT when
 * loading throws any exception.
 */
package com.tallafen.banmacang.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.tallafen.banmacang.R;

public class FontUtil {

    public static Typeface getFontMontserratregular(Context con) {
        Typeface tf;
        try {
            tf = ResourcesCompat.getFont(con, R.font.montserratregular);
        } catch (Exception e) {
            tf= Typeface.DEFAULT;
        }
        return tf;
    }
}
