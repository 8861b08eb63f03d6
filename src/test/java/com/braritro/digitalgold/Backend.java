package com.braritro.digitalgold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braritro.digitalgold.entities.CustomerEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: starts the real backend stand-in (stubs/backend) on a free port of this machine,
 * points the app at it through the digitalgold.baseUrl setting, and idles the main looper while
 * Volley's network threads answer; and the small steps the tests share.
 */
public final class Backend {

    private Backend() {
    }

    /** Starts a fresh stand-in; call from @BeforeClass, before the app is created. */
    public static backend.Server start() {
        backend.Server server;
        try {
            server = backend.Server.start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        System.setProperty("digitalgold.baseUrl", "http://127.0.0.1:" + server.port() + "/api/");
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Forgets FileProvider's static cache of roots: it keeps the files directory of the first test
     * that shared a file, while Robolectric gives each test a new one.
     */
    public static void clearFileProviderCache() {
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the customer in on the device with the token, which the stand-in's customer gets too. */
    public static void logIn(JsonObject customer, String token) {
        Context app = RuntimeEnvironment.getApplication();
        customer.addProperty("token", token);
        ApplicationPreferences.setValue("token_from_server", token, app);
        ApplicationPreferences.setBooleanValue("isLogin", true, app);
    }

    /** Stores the customer as the app's customer_data, as the login does. */
    public static void storeCustomer(JsonObject customer) {
        ArrayList<CustomerEntity> alCustomer = new ArrayList<>();
        alCustomer.add(new Gson().fromJson(customer, CustomerEntity.class));
        ApplicationPreferences.setCustomerData("customer_data", alCustomer, RuntimeEnvironment.getApplication());
    }

    /** Finishes a dashboard left by an earlier test, which would otherwise take a new login's result. */
    public static void finishOldDashboard() {
        if (DashBoardActivity.getInstance() != null) {
            DashBoardActivity.getInstance().finish();
        }
    }

    /** Waits for the next screen this activity starts. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the screen with the intent. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of the TextView with the id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All texts shown under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The number of items in the adapter of the RecyclerView with the id (0 without an adapter). */
    public static int rows(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Taps the middle of the view as a finger would: a down and an up sent through the window, so
     * the touch goes to whichever view the layout puts there.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a frame pass, so that lists lay out their rows. */
    public static void laidOut() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Whether the view with the id is visible. */
    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The latest dialog if it is a SweetAlertDialog, else null (no wait). */
    public static SweetAlertDialog latestSweetDialog() {
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog ? (SweetAlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Waits until the latest dialog is a showing SweetAlertDialog (not the loading dialog before it) and returns it. */
    public static Dialog latestDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the SweetAlertDialog. */
    public static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(dialog.getContext().getResources().getIdentifier("content_text", "id",
                dialog.getContext().getPackageName()))).getText().toString();
    }

    /** The value of the target's declared field with the name. */
    public static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
