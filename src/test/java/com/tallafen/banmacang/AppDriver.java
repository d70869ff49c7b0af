package com.tallafen.banmacang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tallafen.banmacang.common.Constants;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.Backend;

/**
 * Runs the app under Robolectric the way a user meets it: the launcher activity first, then every
 * activity the app starts, with the main looper and clock let run until the app rests.
 */
public class AppDriver {
    private static Backend backend;

    /** The one backend stand-in of this JVM, with an answer folder of its own. */
    public static synchronized Backend backend() throws IOException {
        if (backend == null) {
            File answers = java.nio.file.Files.createTempDirectory("answers").toFile();
            backend = new Backend(answers);
        }
        return backend;
    }

    /** Points the app at the backend stand-in: the one setting PackagingConfiguration reads. */
    public static void pointAt(Backend backend) {
        SharePreferencesUtil.putString(MyApplication.getContext(), Constants.BASE_URL_TYPE_KEY, backend.url());
    }

    /** The app pointed at this JVM's backend stand-in, whose recorded requests are cleared. */
    public static AppDriver app() throws IOException {
        // screens of earlier tests in this JVM stay subscribed to the default EventBus: start a new one
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Backend backend = backend();
        backend.clear();
        pointAt(backend);
        return new AppDriver(false);
    }

    /** Gives the backend stand-in its answer to an API path, e.g. ("bmc_chain/1.0/account/login", json). */
    public static void answer(String path, String json) throws IOException {
        File file = new File(backend().answers(), path + ".json");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Removes every answer given so far. */
    public static void clearAnswers() throws IOException {
        deleteTree(backend().answers(), false);
    }

    private static void deleteTree(File dir, boolean self) {
        File[] children = dir.listFiles();
        if (children != null) for (File child : children) deleteTree(child, true);
        if (self) dir.delete();
    }

    /** A signed-in user's answer to account/login. */
    public static final String LOGIN = "{\"code\":0,\"error_msg\":\"\",\"data\":{\"token\":\"token-123\",\"user_id\":\"7\","
            + "\"role\":\"admin\",\"belong_to\":\"10\",\"service_name\":\"斑马仓体验店\",\"user_position\":\"店长\","
            + "\"username\":\"张三\",\"gender\":\"1\",\"group_type\":\"1\",\"public_status\":1,\"personal_status\":1,"
            + "\"role_list\":[],\"bj_info\":{\"bj_store_role\":\"\",\"bj_store_id\":\"\",\"bind_weixin_app_openid\":\"\","
            + "\"bj_b_user_id\":\"\"},\"imId\":\"\",\"imSig\":\"\"}}";

    /** Starts the app (not the first start) and signs in with account and password; rests on MainActivity. */
    public Activity signIn() throws IOException {
        return signIn(LOGIN);
    }

    /** Signs in as above, with this answer to account/login. */
    public Activity signIn(String loginAnswer) throws IOException {
        answer("bmc_chain/1.0/account/login", loginAnswer);
        SharePreferencesUtil.putString(MyApplication.getContext(), "FIRST_INSTALL", "FIRST_INSTALL");
        start(com.tallafen.banmacang.activity.SplashActivity.class);
        type("et_login_password_mobile", "13800000000");
        type("et_login_password", "123456");
        click("view_login_check_btn");
        return click("tv_login");
    }

    private final List<Activity> screens = new ArrayList<>();
    private final boolean print;

    public AppDriver(boolean print) {
        this.print = print;
    }

    /** Types into a field of the current screen. */
    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }

    /** Clicks a view of the current screen and lets the app rest. */
    public Activity click(String idName) {
        view(idName).performClick();
        return settle();
    }

    /** Starts the app from its launcher activity and runs it until it rests. */
    public Activity start(Class<? extends Activity> launcher) {
        show(Robolectric.buildActivity(launcher).setup());
        return settle();
    }

    /** Runs the clock and main looper, opening each activity the app starts, until nothing changes. */
    public Activity settle() {
        int quiet = 0;
        while (quiet < 10) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    show(Robolectric.buildActivity(type, next).setup());
                    quiet = 0;
                    continue;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            quiet++;
        }
        return current();
    }

    private void show(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        screens.add(activity);
        shadowOf(Looper.getMainLooper()).idle();
        if (print) {
            System.out.println("== " + activity.getClass().getName());
            for (String text : texts(activity)) System.out.println("   " + text);
        }
    }

    public List<Activity> screens() {
        return screens;
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) return screens.get(i);
        }
        return screens.get(screens.size() - 1);
    }

    /** The visible texts (and the hints of empty fields) of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) out.add(text.toString());
            else if (tv instanceof EditText && tv.getHint() != null) out.add("[" + tv.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Finds a view of the current screen by its id name. */
    public View view(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + idName + " on " + activity.getClass().getSimpleName());
        return view;
    }

    /** Hands a finished screen's result to the screen that started it for a result (Robolectric doesn't), then rests. */
    public Activity returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return settle();
    }

    /**
     * The user picks this picture (cropped when cut) in PictureSelector's own screen, now on top,
     * which hands it back to the screen that opened it; then rests.
     */
    public Activity pickPicture(Activity screen, File picture, boolean cut) {
        Activity picker = current();
        if (!picker.getClass().getSimpleName().equals("PictureSelectorActivity")) {
            throw new AssertionError("no picture picker on top but " + picker.getClass().getSimpleName());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        if (cut) {
            media.setCut(true);
            media.setCutPath(picture.getPath());
        }
        picker.finish();
        shadowOf(screen).receiveResult(picker.getIntent(), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        return settle();
    }

    /** Clicks the visible view of the current screen that shows this text (or its clickable parent). */
    public Activity clickText(String text) {
        View view = findText(current().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no text " + text + " on " + current().getClass().getSimpleName() + ": " + texts(current()));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return settle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A view of the dialog shown last, by its id name. */
    public View dialogView(String idName) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null) throw new AssertionError("no dialog");
        View view = dialog.findViewById(current().getResources().getIdentifier(idName, "id", current().getPackageName()));
        if (view == null) throw new AssertionError("no view " + idName + " in the last dialog");
        return view;
    }

    /** Saves the screen as a PNG (needs Robolectric's native graphics). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
