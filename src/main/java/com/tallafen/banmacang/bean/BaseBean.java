package com.tallafen.banmacang.bean;

/**
 * Common part of every server response, {code, error_msg, data}. BaseService serializes the
 * response back to JSON with Gson and reads code and error_msg from there, so subclasses must not
 * declare fields with these names.
 */
public class BaseBean {
    /**
     * 0 means success, -3 a login taken over elsewhere, 101 is ignored; anything else is an error.
     */
    private int code;
    private String error_msg;
}
