/*
 * Contract for an image that exposes its URL and its dimensions as strings.
 */
package com.tallafen.banmacang.bean;

public interface LargeImageData {
    String getImageUrl();

    String getImageWidth();
    String getImageHeight();
}
