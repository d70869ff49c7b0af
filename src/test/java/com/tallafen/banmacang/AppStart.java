package com.tallafen.banmacang;

import android.app.Activity;
import android.widget.TextView;

import com.tallafen.banmacang.activity.SplashActivity;
import com.tallafen.banmacang.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.AMapPlaces;
import standin.Backend;

/**
 * The README's start command (not part of the test run): starts the backend stand-in on the
 * answer folder -Danswers, points the app at it, launches the manifest's launcher activity and
 * prints every screen it reaches, then applies -Dsteps ("id=text" types into a field, "click=id"
 * clicks, separated by ';') and saves the last screen as -Dscreenshot (target/screen.png).
 * -Dprefs="KEY=VALUE,..." sets preferences before the start, e.g. FIRST_INSTALL=FIRST_INSTALL for a
 * later start. The AMap stand-in knows the places in <answers>/amap-places.json, if there is one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        File answers = new File(System.getProperty("answers", "stubs/answers/sign-in")).getAbsoluteFile();
        Backend backend = new Backend(answers);
        File places = new File(answers, "amap-places.json");
        if (places.isFile()) AMapPlaces.load(places);
        try {
            AppDriver.pointAt(backend);
            String prefs = System.getProperty("prefs", "");
            for (String pair : prefs.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) SharePreferencesUtil.putString(MyApplication.getContext(), pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
            AppDriver driver = new AppDriver(true);
            driver.start(SplashActivity.class);
            for (String step : System.getProperty("steps", "").split(";")) {
                int eq = step.indexOf('=');
                if (eq <= 0) continue;
                String key = step.substring(0, eq).trim();
                String value = step.substring(eq + 1).trim();
                if (key.equals("click")) {
                    System.out.println("-- click " + value);
                    driver.view(value).performClick();
                } else {
                    System.out.println("-- type " + key + " = " + value);
                    ((TextView) driver.view(key)).setText(value);
                }
                driver.settle();
            }
            Activity last = driver.current();
            System.out.println("== rests on " + last.getClass().getName());
            for (String text : AppDriver.texts(last)) System.out.println("   " + text);
            for (Backend.Request request : backend.requests()) System.out.println("-> " + request);
            File png = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
            AppDriver.screenshot(last, png);
            System.out.println("screenshot: " + png);
        } finally {
            backend.stop();
        }
    }
}
