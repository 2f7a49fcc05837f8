package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pellaro.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

/** Runs each test against a fresh backend stand-in that the app's hosts point at. */
public abstract class BackendTestSupport {

    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start().pointApp();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, where network answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 20 seconds. Under Robolectric the main looper must be idled
        // by hand for posted answers to run.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another screen and answers its intent. */
    protected static Intent nextScreen(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent that peek only looked at, so the next call
        // sees the following screen.
        return shadowOf(activity).getNextStartedActivity();
    }
}
