/*
 * Groups small static wrappers around Android platform calls. Each wrapper takes its inputs as
 * arguments and shares no state. The NotificationChannel, AudioFocusRequest and ColorSpace types
 * used here exist only from API level 26.
 */
package androidx.media3.common.audio;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

public abstract class PlatformApiHelper {

    /**
     * The returned Intent is the current sticky broadcast that matches the filter, or null if
     * there is none.
     */
    public static Intent registerNonExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // 4 is the RECEIVER_NOT_EXPORTED flag
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    /**
     * The parameter order differs from the constructor: importance comes first here and is moved
     * to last.
     */
    public static NotificationChannel createNotificationChannel(int i, String str, String str2) {
        return new NotificationChannel(str, str2, i);
    }

    public static void noOp() {
    }

    /**
     * Jobs built with this wait until device storage is not low.
     */
    public static void setStorageNotLowRequired(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    /**
     * The decoder fills in outColorSpace and outConfig as outputs; resetting them to null keeps
     * stale values from a previous decode out of a reused Options object.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * A null preference leaves the choice of colour space to the decoder.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
