package com.braritro.digitalgold;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the real backend stand-in (stubs/backend) on a free port of this machine,
 * points the app at it through the digitalgold.baseUrl setting, and idles the main looper while
 * Volley's network threads answer.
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
}
