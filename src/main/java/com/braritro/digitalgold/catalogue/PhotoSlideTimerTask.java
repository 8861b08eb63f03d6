/*
 * Bridges the photo slider's Timer to the UI: each tick, on the Timer thread, posts the slide
 * runnable to the Handler's thread.
 */
package com.braritro.digitalgold.catalogue;

import android.os.Handler;

import java.util.TimerTask;

class PhotoSlideTimerTask extends TimerTask {
    private final Handler androidHandler;
    private final Runnable slidePhotoRunnable;

    PhotoSlideTimerTask(Handler handler, Runnable runnable) {
        this.androidHandler = handler;
        this.slidePhotoRunnable = runnable;
    }

    @Override
    public void run() {
        androidHandler.post(slidePhotoRunnable);
    }
}
