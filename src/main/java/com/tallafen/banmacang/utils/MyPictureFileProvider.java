/*
 * Subclasses FileProvider without adding behavior, giving the app its own provider class.
 */
package com.tallafen.banmacang.utils;

import androidx.core.content.FileProvider;

public class MyPictureFileProvider extends FileProvider {
    public MyPictureFileProvider() {
    }
}
