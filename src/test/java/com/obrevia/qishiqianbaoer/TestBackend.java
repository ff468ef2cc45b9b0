package com.obrevia.qishiqianbaoer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldatec.creditmaster.framework.model.UserInfo;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stub backend on the port that the manifest's DEV_DOMAIN names, started once for all tests, and a wait that
 * runs the main looper while a request is on its way.
 */
public final class TestBackend {
    public static final int PORT = 9411;
    private static StubServer server;

    private TestBackend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(PORT);
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs out once the backend has been quiet for a moment (at most nine seconds): a request still under way would
     * otherwise be sent without a token, and its late 401 would log out the next test's user.
     */
    public static void logout() {
        long end = System.currentTimeMillis() + 9_000;
        await("a quiet backend", () -> server().quietFor(300) || System.currentTimeMillis() > end);
        UserInfo.getInstance().clean();
    }
}
