/*
 * Follows the app from SplashActivity on a fresh install and on a later start without a token. On
 * a fresh install the guide appears and FIRST_INSTALL is written, and the last guide page leads to
 * the login screen. On a later start the same preference makes the splash go straight to login.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tallafen.banmacang.activity.GuideActivity;
import com.tallafen.banmacang.activity.LoginActivity;
import com.tallafen.banmacang.activity.SplashActivity;
import com.tallafen.banmacang.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launcher → splash → guide (first start) → login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheGuideThenTheLastPageOpensLogin() throws Exception {
        AppDriver app = AppDriver.app();
        app.start(SplashActivity.class);
        assertEquals(GuideActivity.class, app.current().getClass());
        assertEquals("FIRST_INSTALL", SharePreferencesUtil.getString(MyApplication.getContext(), "FIRST_INSTALL"));

        ViewPager pager = findPager((ViewGroup) app.view("new_guide_banner_view"));
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages; false skips the animation so the image shows at
        // once.
        pager.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, app.view("new_guide_banner_imageView").getVisibility());
        // Every page child that has a listener is clicked, so the test does not depend on which
        // child the pager keeps for the last page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
        }
        app.settle();
        assertEquals(LoginActivity.class, app.current().getClass());
        assertTrue(app.view("et_login_password_mobile").isShown());
    }

    @Test
    public void laterStartWithoutATokenGoesStraightToLogin() throws Exception {
        SharePreferencesUtil.putString(MyApplication.getContext(), "FIRST_INSTALL", "FIRST_INSTALL");
        AppDriver app = AppDriver.app();
        app.start(SplashActivity.class);
        assertEquals(LoginActivity.class, app.current().getClass());
        // Only the splash and login screens are recorded, which shows the guide was never started.
        assertEquals(2, app.screens().size());
    }

    /**
     * Searches the tree depth first and returns the first ViewPager it meets, or null if the group
     * holds none; the banner view nests its pager below its own children.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) return (ViewPager) child;
            if (child instanceof ViewGroup) {
                ViewPager found = findPager((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
