package com.tallafen.banmacang;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and never builds their indicator views, which
 * MainActivity's tab bar needs. These shadows replace it and implements nothing, so the framework's
 * real TabHost runs (registered in robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    /** Likewise for the tab specs, whose indicators Robolectric's shadow keeps to itself. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
