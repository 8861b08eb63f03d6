/*
 * Serves as the shared base for the app's screens, handling the loading overlay, Volley error
 * dialogs, special server response codes, amount-field formatting, runtime permission popups and
 * one-shot location fetching. onCreate must run first, because it sets currentActivity, and nearly
 * every other method passes that reference to UDF helpers or dialogs. The isDialogVisible flag is
 * shared by showLoadingDialogOnUi, showProgressDialog and dismissLoadingDialog. Permission
 * requests go out through custom popups and return through onRequestPermissionsResult, which
 * routes them by request code. Location flows from initLocationServices through
 * startLocationUpdates and getLocationUpdates to the overridable onLocationChanged hook, and
 * updates stop after the first fix.
 */
package com.braritro.digitalgold;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.ecom.EcomAddNewAddressActivity;
import com.braritro.digitalgold.entities.NotificationEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.CheckInternetAvailability;
import com.braritro.digitalgold.utility.LoadingDialog;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class CommonBaseActivity extends AppCompatActivity implements MenuHost {

    /**
     * Each request code is distinct so onRequestPermissionsResult can tell which popup started the
     * request; the EXTERNAL_STORAGE code is the one askForPermission sends, and its result branch
     * checks CAMERA.
     */
    public final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1524;
    public final int NOTIFICATION_PERMISSION_REQUEST_CODE = 1525;
    public final int LOCATION_PERMISSION_REQUEST_CODE = 1526;
    /**
     * Reassigned each time showProgressDialog runs; dismissLoadingDialog only touches the most
     * recent instance.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set to this in onCreate after super.onCreate, so methods that use it must not run before
     * then.
     */
    public CommonBaseActivity currentActivity;

    private int count;
    /**
     * Created lazily by initLocationServices and set back to null in onPause, so each
     * initLocationServices call after a pause builds a new client.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    @Nullable
    private AppBarLayout ablToolbar;
    /**
     * Holds the last system-bar top inset seen by onApplyInsets; that method then applies it as
     * the toolbar's top padding.
     */
    private int insetTop = 0;
    /**
     * Becomes true only after showProgressDialog has shown the overlay and false only after a
     * successful dismiss; it keeps showLoadingDialogOnUi from stacking overlays and
     * dismissLoadingDialog from acting when nothing was shown.
     */
    private boolean isDialogVisible = false;

    /**
     * Default Volley error listener: it always hides the overlay first, then picks a dialog from
     * whether a network response exists and the error's type.
     */
    public final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onErrorResponse(VolleyError error) {
            dismissLoadingDialog();
            error.printStackTrace();
            if (error.networkResponse != null) {
                // A 429 response ends the handling silently, with no dialog.
                if (error.networkResponse.statusCode == 429) {
                    return;
                }
            } else {
                // With no network response, only timeout, server and no-connection errors produce
                // the timeout dialog; any other type is dropped silently.
                if (error instanceof TimeoutError || error instanceof ServerError || error instanceof NoConnectionError) {
                    UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.error_msg_timeout), currentActivity);
                }
                return;
            }

            if (error instanceof TimeoutError || error instanceof ServerError || error instanceof NoConnectionError) {
                UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.error_msg_timeout), currentActivity);
            } else {
                // Other errors with a response append the Volley message to the error_msg text; a
                // null message falls back to the timeout text.
                if (error.getMessage() != null) {
                    UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.error_msg) + error.getMessage(), currentActivity);
                } else {
                    UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.error_msg_timeout), currentActivity);
                }
            }
        }
    };

    /**
     * Receives the connectivity result from handleError, not a timeout flag: true (internet
     * reachable) shows the timeout text, false shows msg_no_internet.
     */
    private void showErrorDialog(boolean isTimeout) {
        if (isTimeout) {
            UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.error_msg_timeout), currentActivity);
        } else {
            UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity);
        }
    }

    /**
     * Edge-to-edge insets handler. The root view takes the left, right and bottom system-bar
     * insets with top padding 0, and the top inset goes to the ablToolbar layout when present. For
     * example, insets of top 24 and bottom 48 give the root bottom padding 48 and the toolbar top
     * padding 24, so content sits under the status bar while the toolbar clears it.
     */
    private WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        try {
            insetTop = statusBarInsets.top;
            v.setPadding(statusBarInsets.left, 0, statusBarInsets.right, statusBarInsets.bottom);
            // Looked up on every inset pass; screens without ablToolbar skip the toolbar padding
            // and only get side and bottom padding.
            ablToolbar = findViewById(R.id.ablToolbar);
            if (ablToolbar != null) {
                Log.i("StatusBar Height= ", insetTop + "");
                ablToolbar.setPadding(0, insetTop, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }

    private static void showInfoMessage(NotificationEntity entity) {
        UDF.showInfoMessage(entity);
    }

    public void dismissLoadingDialog() {
        // Exits without doing anything while the activity is finishing. The visible flag and the
        // dialog state must both agree before dismiss is attempted, and the flag clears only when
        // dismiss does not throw.
        if (!currentActivity.isFinishing()) {
            if (isDialogVisible) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        try {
                            loadingDialog.dismiss();
                            isDialogVisible = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /** Closes the loading dialog with the generic error when a card gateway page can't be prepared. */
    public void onRenderFailed() {
        dismissLoadingDialog();
        UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.error_msg), currentActivity);
    }

    public void backPressed() {
        // When this is the task's only activity, finishing would leave no screen, so it clears the
        // recorded last activity and goes to the customer dashboard; otherwise it records itself
        // as last activity and finishes.
        if (isTaskRoot()) {
            MyApplication.setLastActivity(null);
            UDF.moveToCustomerDashboard(currentActivity);
        } else {
            MyApplication.setLastActivity(currentActivity);
            UDF.finishActivity(currentActivity);
        }
    }

    public void handleError(@NotNull VolleyError error) {
        error.printStackTrace();
        boolean isTimeout = error instanceof TimeoutError;
        // Timeouts trigger an asynchronous connectivity check whose callback picks between the
        // timeout and no-internet dialogs.
        if (isTimeout) {
            // Check whether the timeout came from missing connectivity
            new CheckInternetAvailability(currentActivity, isInternetAvailable -> showErrorDialog(isInternetAvailable));
        } else {
            if (error.networkResponse != null) {
                // As in errorListener, a 429 status shows nothing.
                if (error.networkResponse.statusCode != 429) {
                    if (isTimeout || error instanceof ServerError || error instanceof NoConnectionError) {
                        UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.error_msg_timeout), currentActivity);
                    } else {
                        if (error.getMessage() != null) {
                            UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.error_msg) + error.getMessage(), currentActivity);
                        } else {
                            UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.error_msg_timeout), currentActivity);
                        }
                    }
                }
            } else {
                if (isTimeout || error instanceof ServerError || error instanceof NoConnectionError) {
                    UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.error_msg_timeout), currentActivity);
                }
            }
        }
        // Runs on every path, including before the asynchronous connectivity callback has
        // answered.
        dismissLoadingDialog();
    }

    /**
     * Wires an amount field so that leaving it or pressing Enter/Done trims extra decimals, and
     * cursor moves adjust its maximum length.
     */
    public final void setupEditTextListeners(int decimalPrecision, final Activity context, final ET editText) {
        try {
            editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(decimalPrecision, editText, v, hasFocus));
            editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(decimalPrecision, editText, v, actionId, event));

            editText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEvent(@NonNull View host, int eventType) {
                    try {
                        super.sendAccessibilityEvent(host, eventType);
                        // Text selection changes (cursor moves) are the hook used to recompute the
                        // length limit from where the cursor sits.
                        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                            String value = editText.getValue().trim();
                            // With the cursor before any dot, the integer-part limit comes from
                            // the amount_length_9 integer resource. With the cursor after the dot
                            // and the fraction already full, the limit is frozen at the current
                            // length; for example "12.34" at precision 2 splits to ["12","34"], so
                            // the max length becomes 5 and no further digit fits.
                            if (!value.substring(0, editText.getSelectionStart()).contains(".")) {
                                int length = context.getResources().getInteger(R.integer.amount_length_9);
                                editText.setMaxLength(length);
                            } else {
                                String[] valuesArray = value.split("\\.");
                                if (valuesArray.length > 1) {
                                    if (valuesArray[1].length() == decimalPrecision) {
                                        editText.setMaxLength(value.length());
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        // Errors such as a selection index past the trimmed text's end are caught
                        // here, so the limit stays unchanged.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only values whose fractional part exceeds decimalPrecision are rewritten, through
     * UDF.getDouble and UDF.getFormattedData. For example "12.345" at precision 2 splits to
     * ["12","345"], 3 > 2, so it is reformatted; "12.3" is left as typed. Either way the cursor
     * then moves to the end.
     */
    private void checkAndFormatInput(ET editText, int decimalPrecision) {
        try {
            String value = editText.getValue().trim();
            if (value.contains(".")) {
                // A value such as "12." splits to a single element, so the length guard leaves it
                // untouched.
                String[] decimalArray = value.split("\\.");
                if (decimalArray.length > 1) {
                    if (decimalArray[1].length() > decimalPrecision) {
                        editText.setValue(UDF.getFormattedData(UDF.getDouble(value), decimalPrecision));
                    }
                }
            }
            // Re-read after a possible rewrite so the cursor lands at the end of the new text.
            value = editText.getValue().trim();
            editText.setSelection(value.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showProgressBar(final ProgressBar progressBar) {
        if (progressBar != null) {
            try {
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Also hides the full-screen loading overlay, so callers that use both indicators need only
     * this one call.
     */
    public final void hideProgressBar(final ProgressBar progressBar) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overridable hook for the first location fix; by default it does nothing.
     */
    public void onLocationChanged(@NotNull Location location) {
    }

    /**
     * Overridable hook for when the user taps Later on any permission popup.
     */
    public void onLaterClick() {
    }

    public final void showLoadingDialogOnUi() {
        try {
            // The flag is tested before posting, and showProgressDialog sets it only after the
            // dialog is shown. runOnUiThread lets background callers use this method.
            if (!currentActivity.isFinishing() && !isDialogVisible) {
                currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        try {
            // A non-cancelable translucent dialog with a flipping icon; back presses cannot
            // dismiss it, so dismissLoadingDialog or hideProgressBar must be called to remove it.
            loadingDialog = new LoadingDialog(currentActivity, android.R.style.Theme_Translucent_NoTitleBar);
            loadingDialog.setContentView(R.layout.loading);
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            View progressIcon = loadingDialog.findViewById(R.id.loading_icon);
            Animation animation = AnimationUtils.loadAnimation(currentActivity, R.anim.flip_anim);
            progressIcon.startAnimation(animation);

            isDialogVisible = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps special server status codes to global handling: "600" goes to handleTokenExpiration,
     * "999" to showMaintenanceMessage, "701" to handleAuthenticationPending. It returns true when
     * the code was consumed, so the caller should stop processing the response; any other code
     * returns false. A null code throws.
     */
    public final boolean handleServerResponseCode(String code, String message) {
        if (code.equalsIgnoreCase("600")) {
            handleTokenExpiration(message);
            return true;
        }

        if (code.equalsIgnoreCase("999")) {
            showMaintenanceMessage(message);
            return true;
        }

        if (code.equalsIgnoreCase("701")) {
            handleAuthenticationPending(message);
            return true;
        }

        return false;
    }

    /**
     * Applies exactly the same code mapping and return rules as handleServerResponseCode.
     */
    public final boolean handleServerResponseCodeAlt(String code, String message) {
        if (code.equalsIgnoreCase("600")) {
            handleTokenExpiration(message);
            return true;
        }

        if (code.equalsIgnoreCase("999")) {
            showMaintenanceMessage(message);
            return true;
        }

        if (code.equalsIgnoreCase("701")) {
            handleAuthenticationPending(message);
            return true;
        }

        return false;
    }

    /**
     * True only while the latest onNewIntent carried an InfoMessage notification; reset on every
     * new intent.
     */
    private boolean isInfoMessage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Edge-to-edge is applied before super.onCreate for every screen except
            // EcomAddNewAddressActivity, and onPostCreate attaches the inset listener once the
            // content view exists; failures are caught so activity creation continues.
            if (!(this instanceof EcomAddNewAddressActivity)) {
                EdgeToEdge.enable(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        // Must run before any helper that uses currentActivity; setShouldShowStatus and
        // manageBackPressed below depend on it or on registration order.
        currentActivity = this;
        count = -1;
        // Writes true to the GENERIC_PREFERENCES flag on every creation; neverAskAgainSelected
        // compares against this stored value.
        setShouldShowStatus();
        manageBackPressed();

        new Handler().postDelayed(
                () -> {
                },
                1000);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            if (!(this instanceof EcomAddNewAddressActivity)) {
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), this::onApplyInsets);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The location branch runs on every API level. permissions and grantResults are read by
        // the same index, and the ACCESS_FINE_LOCATION entry decides the outcome, with a granted
        // coarse location also counting as granted.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            String[] locationPermissions = new String[] {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(ACCESS_FINE_LOCATION)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this.currentActivity, ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // granted
                        initLocationServices();
                    } else {
                        // When a rationale may be shown, the custom popup is shown again;
                        // otherwise the settings message is shown in a short toast.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this.currentActivity, ACCESS_FINE_LOCATION)) {
                            askForLocationPermission(locationPermissions);
                        } else {
                            ScreenHelpers.showShortToast(this.currentActivity, R.string.msg_go_to_setting_enable_location_permission, this.currentActivity);
                        }
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
                String[] notificationPermissions = new String[] {POST_NOTIFICATIONS};
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];

                    if (permission.equals(POST_NOTIFICATIONS)) {
                        // A granted notification permission needs no follow-up, so only denial is
                        // handled.
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {

                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this.currentActivity, POST_NOTIFICATIONS)) {
                                askForNotificationPermission(notificationPermissions);
                            } else {
                                ScreenHelpers.showShortToast(this.currentActivity, R.string.msg_go_to_setting_enable_notification_permission, this.currentActivity);
                            }
                        }
                    }
                }
            } else if (requestCode == EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {
                String[] camrPermissions = new String[]{Manifest.permission.CAMERA};
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];

                    if (permission.equals(CAMERA)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            // granted
                            onExternalStoragePermissionAllowed();
                        } else {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this.currentActivity, CAMERA)) {
                                // Passes an empty message, so the popup keeps its layout's default
                                // text.
                                askForPermission(camrPermissions, "");

                            } else {
                                ScreenHelpers.showShortToast(this.currentActivity, R.string.camera_permission_from_setting, this.currentActivity);
                            }
                        }

                    }
                }
            }
        } else if (requestCode == EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {

            // Below API 33 the CAMERA state is read with checkSelfPermission instead of
            // grantResults, so one check covers whatever was requested.
            if (ContextCompat.checkSelfPermission(this.currentActivity, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] camrPermissions = new String[]{Manifest.permission.CAMERA};

                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this.currentActivity, CAMERA)) {
                    askForPermission(camrPermissions, "");
                } else {
                    ScreenHelpers.showShortToast(this.currentActivity, R.string.camera_permission_from_setting, this.currentActivity);
                }

            } else {
                onExternalStoragePermissionAllowed();
            }
        }

    }

    /**
     * Shows the custom location popup on MyApplication's current activity. Allow requests the
     * given permissions under LOCATION_PERMISSION_REQUEST_CODE, so the answer comes back through
     * onRequestPermissionsResult; Later dismisses the popup and calls onLaterClick.
     */
    public void askForLocationPermission(@NonNull String[] permissions) {
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show as the
            // popup.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        View view = View.inflate(currentActivity, R.layout.layout_permission_popup, null);

        if (view != null) {
            TextView tvMessage = view.findViewById(R.id.tvMessage);
            ImageView ivLocation = view.findViewById(R.id.ivLocation);
            tvMessage.setText(currentActivity.getResources().getString(R.string.msg_location_permission));
            ivLocation.setImageResource(R.drawable.ic_location_48dp);
            TextView tvLater = view.findViewById(R.id.tvLater);
            TextView tvAllow = view.findViewById(R.id.tvAllow);

            tvLater.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                onLaterClick();
            });


            tvAllow.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Lets ask for permission.
                ActivityCompat.requestPermissions(MyApplication.getCurrentActivity(), permissions, LOCATION_PERMISSION_REQUEST_CODE);
            });

            dialog.setContentView(view);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Same popup flow as the location one, with notification text and icon and
     * NOTIFICATION_PERMISSION_REQUEST_CODE; that result branch only runs on API 33+.
     */
    public void askForNotificationPermission(@NonNull String[] permissions) {
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        View view = View.inflate(currentActivity, R.layout.layout_permission_popup, null);

        if (view != null) {
            TextView tvMessage = view.findViewById(R.id.tvMessage);
            ImageView ivLocation = view.findViewById(R.id.ivLocation);
            tvMessage.setText(currentActivity.getResources().getString(R.string.msg_notification_permission));
            ivLocation.setImageResource(R.drawable.ic_notification_permission_48dp);
            TextView tvLater = view.findViewById(R.id.tvLater);
            TextView tvAllow = view.findViewById(R.id.tvAllow);

            tvLater.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                onLaterClick();
            });


            tvAllow.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Lets ask for permission.
                ActivityCompat.requestPermissions(MyApplication.getCurrentActivity(), permissions, NOTIFICATION_PERMISSION_REQUEST_CODE);
            });

            dialog.setContentView(view);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Delays the check by 700 ms on a Handler bound to the calling thread's looper, so it must be
     * called from a thread with a looper, normally the main thread.
     */
    public void askForNotificationPermission() {
        try {
            new Handler().postDelayed(this::checkNotificationPermission, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ensures a digital_gold_images folder exists under the app-specific Pictures directory, built
     * by String.format from that directory's path.
     */
    public void onExternalStoragePermissionAllowed() {
        final String newFolder = String.format("%s/%s", getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "digital_gold_images");
        UDF.checkFolderExistOrMakeDir(new File(newFolder));
    }

    /**
     * Generic popup whose Allow button always uses EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE,
     * whatever permissions are passed. An empty plainMsg keeps the layout's default message.
     */
    public void askForPermission(@NonNull String[] permissions, String plainMsg) {
        final Dialog dialog = new Dialog(currentActivity);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        View view = View.inflate(currentActivity, R.layout.layout_permission_popup, null);

        if (view != null) {
            TextView tvMessage = view.findViewById(R.id.tvMessage);
            if (!TextUtils.isEmpty(plainMsg)) {
                tvMessage.setText(plainMsg);
            }
            TextView tvLater = view.findViewById(R.id.tvLater);
            TextView tvAllow = view.findViewById(R.id.tvAllow);

            tvLater.setOnClickListener(v -> dismissPermissionDialog(dialog, v));


            tvAllow.setOnClickListener(v -> allowPermission(dialog, permissions, v));

            dialog.setContentView(view);
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }

    /**
     * Shows the loading overlay, then lazily creates the request and client before starting
     * updates; any exception is caught and printed.
     */
    public void initLocationServices() {
        try {
            showLoadingDialogOnUi();
            if (mLocationRequest == null) {
                mLocationRequest = UDF.getDefaultLocationRequest();
            }
            if (mFusedLocationClient == null) {
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            }
            startLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void manageBackPressed() {
        // Registered with this activity as lifecycle owner, so system back gestures and the
        // toolbar home button both reach backPressed.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reset first so an older InfoMessage does not stay reported after a different intent
        // arrives.
        isInfoMessage = false;
        if (intent != null && intent.hasExtra("is_from_notification")) {
            if (intent.hasExtra("notificationEntity")) {
                NotificationEntity entity = intent.getParcelableExtra("notificationEntity");
                // Type is compared case-insensitively. The info message is shown after a 500 ms
                // delay, and these intents skip super.onNewIntent.
                if (entity.getType().equalsIgnoreCase("InfoMessage")) {
                    isInfoMessage = true;
                    new Handler().postDelayed(
                            () -> showInfoMessage(entity),
                            500);
                } else {
                    super.onNewIntent(intent);
                }
            } else {
                super.onNewIntent(intent);
            }
        } else {
            super.onNewIntent(intent);
        }
    }

    public final boolean isInfoMessageActive() {
        return isInfoMessage;
    }

    /**
     * Always returns true, reporting every item as handled; only the home item has behavior here.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    /** The options-menu providers that fragments add (MenuHost). */
    private final List<MenuProvider> menuProviders = new ArrayList<>();

    @Override
    public void addMenuProvider(@NonNull MenuProvider provider) {
        menuProviders.add(provider);
        invalidateOptionsMenu();
    }

    /** Adds the provider until the owner is destroyed, as ComponentActivity does. */
    @Override
    public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner) {
        addMenuProvider(provider);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(provider);
            }
        });
    }

    @Override
    public void removeMenuProvider(@NonNull MenuProvider provider) {
        menuProviders.remove(provider);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (MenuProvider provider : menuProviders) {
            int start = menu.size();
            provider.onCreateMenu(menu, getMenuInflater());
            for (int i = start; i < menu.size(); i++) {
                menu.getItem(i).setOnMenuItemClickListener(provider::onMenuItemSelected);
            }
        }
        return super.onCreateOptionsMenu(menu) || !menuProviders.isEmpty();
    }

    @Override
    public void onPause() {
        // Removes the location callback and drops the client, so updates never continue in the
        // background; the locationCallback does the same to stop after one fix.
        super.onPause();
        try {
            if (mFusedLocationClient != null) {
                mFusedLocationClient.removeLocationUpdates(locationCallback);
                mFusedLocationClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Asks for permission only when both fine and coarse location are denied; either one
        // granted is enough to fetch.
        if (ContextCompat.checkSelfPermission(currentActivity, ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(currentActivity, ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[] {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
            askForLocationPermission(permissions);
        } else {
            getLocationUpdates();
        }
    }

    @SuppressLint("MissingPermission")
    private void getLocationUpdates() {
        // Delivers the cached last location, when one exists, and also starts live updates on the
        // current thread's looper, so onLocationChanged can be called twice for one request.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, this::onLocationFetched);
        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest, locationCallback, Looper.myLooper());
    }

    private void onLocationFetched(Location location) {
        if (location != null) {
            onLocationChanged(location);
        }
    }

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Only a non-null fix is forwarded, after which the updates are removed; null
            // results keep the request running.
            if (locationResult.getLastLocation() != null) {
                Location location = locationResult.getLastLocation();
                onLocationChanged(location);
                if (mFusedLocationClient != null) {
                    mFusedLocationClient.removeLocationUpdates(this);
                    mFusedLocationClient = null;
                }
            }
        }
    };

    /**
     * Reads the GENERIC_PREFERENCES flag that setShouldShowStatus sets to true in onCreate.
     */
    private boolean getRationalDisplayStatus() {
        return ApplicationPreferences.getBooleanValue("GENERIC_PREFERENCES", currentActivity);
    }

    private void setShouldShowStatus() {
        ApplicationPreferences.setBooleanValue("GENERIC_PREFERENCES", true, currentActivity);
    }

    private void checkNotificationPermission() {
        try {

            // Only logged-in users on API 33+ without POST_NOTIFICATIONS are prompted; the rest
            // exit silently.
            if (UDF.isLogin(MyApplication.getCurrentActivity())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String[] notificationPermissions;
                    notificationPermissions = new String[] {POST_NOTIFICATIONS};
                    if (ContextCompat.checkSelfPermission(MyApplication.getCurrentActivity(),
                            POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        askForNotificationPermission(notificationPermissions);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean neverAskAgainSelected(@NotNull Activity activity) {
        boolean prevShouldShowStatus = getRationalDisplayStatus();
        boolean currShouldShowStatus = activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        return prevShouldShowStatus != currShouldShowStatus;
    }

    private void allowPermission(final Dialog dialog, String[] permissions, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        ActivityCompat.requestPermissions(currentActivity, permissions, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }

    private void dismissPermissionDialog(final Dialog dialog, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        onLaterClick();
    }

    /**
     * Hides the overlay, shows the server's message or the msg_re_login fallback when it is null
     * or empty, then clears notifications.
     */
    public final void handleTokenExpiration(String errorMessage) {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(errorMessage)) {
            UDF.manageTokenExpiration(errorMessage, currentActivity);
        } else {
            UDF.manageTokenExpiration(currentActivity.getResources().getString(R.string.msg_re_login), currentActivity);
        }
        UDF.clearNotifications(currentActivity);
    }

    /**
     * Same pattern as handleTokenExpiration, with msg_account_authentication_pending as the
     * fallback; notifications are left alone.
     */
    public final void handleAuthenticationPending(String errorMessage) {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(errorMessage)) {
            UDF.manageAuthenticationPending(errorMessage, currentActivity);
        } else {
            UDF.manageAuthenticationPending(currentActivity.getResources().getString(R.string.msg_account_authentication_pending), currentActivity);
        }
    }

    /**
     * Same pattern again, falling back to msg_server_maintenance.
     */
    public final void showMaintenanceMessage(String errorMessage) {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(errorMessage)) {
            UDF.manageServerMaintenance(errorMessage, currentActivity);
        } else {
            UDF.manageServerMaintenance(currentActivity.getResources().getString(R.string.msg_server_maintenance), currentActivity);
        }
    }

    private boolean onEditorAction(int decimalPrecision, ET val, TextView v, int actionId, KeyEvent event) {
        try {
            // && binds tighter than ||, so this reads (Enter key event) or (Done action); Done
            // works even with a null event.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                checkAndFormatInput(val, decimalPrecision);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the keyboard action unconsumed, so the default Done handling
        // still runs after formatting.
        return false;
    }

    private void onFocusChanged(int decimalPrecision, ET val, View v, boolean hasFocus) {
        // Formatting runs only when focus is lost, not gained.
        if (!hasFocus) {
            try {
                checkAndFormatInput(val, decimalPrecision);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
