package com.draberix.stol_mobile;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener (pom.xml): under Robolectric, Firebase Sessions' service binder is null and its
 * background thread fails; with no default handler, Crashlytics' handler then ends the test JVM.
 * A default handler that prints the error keeps the run going.
 */
public class SdkThreadErrors extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        // Installed once, before the first test, and it replaces any earlier default handler for
        // the whole test JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }
}
