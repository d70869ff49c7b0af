/*
 * Uses reflection to reach TabLayout's private mTabStrip LinearLayout and lays out every tab view
 * in it again: padding is cleared, the width is shared equally by weight, and the given margins
 * are applied. Both methods do the same work, and the second also sets a bottom margin. Margin
 * values are truncated to int and applied as pixels with no density conversion.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutIndicator {

    public static void setIndicator(TabLayout tabs, float leftDip, float rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Relies on the TabLayout class declaring mTabStrip; if it does not, the exception is
            // only printed, tabStrip stays null, and setAccessible below throws
            // NullPointerException.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives each tab an equal share of the strip after margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = (int) leftDip;
            params.rightMargin = (int) rightDip;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    /**
     * Same layout pass as setIndicator, plus a bottom margin on each tab.
     */
    public static void setPaddingBottomIndicator(TabLayout tabs, float leftDip, float rightDip,float bottomDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = (int) leftDip;
            params.rightMargin = (int) rightDip;
            params.bottomMargin = (int) bottomDip;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
