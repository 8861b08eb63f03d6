package com.braritro.digitalgold.utility;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (an invoice or document) into the app's files directory on a background
 * thread, then reports it on the UI thread; a failed download reports null.
 */
public class DownloadFile {

    public DownloadFile(Activity activity, String fileUrl, String fileName, OnFileDownload onFileDownload) {
        new Thread(() -> {
            File file = new File(activity.getFilesDir(), fileName);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }
            final File downloaded = file;
            activity.runOnUiThread(() -> onFileDownload.OnFileDownloaded(downloaded));
        }).start();
    }

    public interface OnFileDownload {
        void OnFileDownloaded(File file);
    }
}
