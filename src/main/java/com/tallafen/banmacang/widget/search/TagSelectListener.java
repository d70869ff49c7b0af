package com.tallafen.banmacang.widget.search;

import android.view.View;

/**
 * Tag selection in a search tag list. familyCode is the code the tag adapter was built with, so
 * one listener can tell several tag lists apart.
 */
public interface TagSelectListener {
    void onSelector(String data, View view, int familyCode);

    void onUnSelector(int position, View view, int familyCode);
}
