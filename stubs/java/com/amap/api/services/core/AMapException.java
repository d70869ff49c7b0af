/* Stand-in for AMap's search SDK (com.amap.api.services): the result code of a search that was answered. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
