package com.braritro.digitalgold;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.URLs;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * The app's Application (android:name). Sets the backend environment before any screen runs and
 * tracks the current, last and started activities.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    // Release build: the environment picker on the login screen stays hidden.
    private static final boolean IS_LIVE = true;
    private static final String DEFAULT_URL_TYPE = "LIVE";

    private static MyApplication app;
    private static Activity currentActivity;
    private static Activity lastActivity;
    private static int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(this);

        // The environment chosen on the login screen is kept across launches.
        String urlType = ApplicationPreferences.getValue("environment_url", this);
        URLs.setApplicationURLs(TextUtils.isEmpty(urlType) ? DEFAULT_URL_TYPE : urlType);
        String appKey = ApplicationPreferences.getValue("environment_app_key", this);
        if (!TextUtils.isEmpty(appKey)) {
            URLs.appKey = appKey;
        }

        // Fetched images go into plain Java buffers and JPEGs are transcoded in Java, which need no native library.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
    }

    public static MyApplication getApp() {
        return app;
    }

    public static boolean isLive() {
        // -Ddigitalgold.demo=true runs as the demo app: the login screen offers the environment panel.
        return IS_LIVE && !Boolean.getBoolean("digitalgold.demo");
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setLastActivity(Activity activity) {
        lastActivity = activity;
    }

    public static Activity getLastActivity() {
        return lastActivity;
    }

    public static boolean isApplicationInBackground() {
        return startedActivities == 0;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
