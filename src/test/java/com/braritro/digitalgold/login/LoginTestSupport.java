package com.braritro.digitalgold.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braritro.digitalgold.Backend;
import com.braritro.digitalgold.LoginActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ETClear;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the login part's tests: the stand-in's console (where OTPs are printed) and the login screen. */
final class LoginTestSupport {
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
    private static boolean teed;

    private LoginTestSupport() {
    }

    /** Starts the stand-in with its console copied, so a test can read the OTP it prints. */
    static backend.Server start() {
        PrintStream out = System.out;
        // Copied once: a second copy over the first would write every byte to CONSOLE twice.
        if (!teed) {
            teed = true;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (CONSOLE) {
                        CONSOLE.write(b);
                    }
                }
            }, true));
        }
        return Backend.start();
    }

    /** The last login OTP the stand-in printed for this number, or null. */
    static String printedOtp(String to) {
        String text;
        synchronized (CONSOLE) {
            text = CONSOLE.toString();
        }
        Matcher m = Pattern.compile("OTP for login " + Pattern.quote(to) + ": (\\d+)").matcher(text);
        String otp = null;
        while (m.find()) {
            otp = m.group(1);
        }
        return otp;
    }

    static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the number and presses Send OTP. */
    static void sendOtp(LoginActivity login, String mobile) {
        ((ETClear) login.findViewById(R.id.etMobileNumber)).setValue(mobile);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs in through the login screen and returns the screen it starts next. */
    static Intent logIn(String mobile) {
        LoginActivity login = openLogin();
        sendOtp(login, mobile);
        Backend.waitFor(() -> login.findViewById(R.id.etOTP).getVisibility() == View.VISIBLE);
        ((ETClear) login.findViewById(R.id.etOTP)).setValue(printedOtp(mobile));
        login.findViewById(R.id.btnLogin).performClick();
        return Backend.nextStarted(login);
    }

    /** Waits for a dialog to show and presses its confirm button. */
    static Dialog confirmDialog() {
        return confirmDialog(null);
    }

    /** Same, for a dialog that shows after the given one. */
    static Dialog confirmDialog(Dialog previous) {
        // The app's messages are SweetAlertDialogs; the loading dialog that precedes them is not.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(dialog.getContext().getResources().getIdentifier("confirm_button", "id",
                dialog.getContext().getPackageName())).performClick();
        return dialog;
    }
}
