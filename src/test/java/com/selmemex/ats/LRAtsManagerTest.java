/*
 * Robolectric tests call LRAtsManager's initialize and then getEnvelope against an
 * IdentityServerStandIn that is started once for the class and announced through the
 * selmemex.ats.server property. Before each test, TCF consent strings are written to the default
 * shared preferences. initializeAndRequest chains the two callbacks and records their outcome in
 * instance fields. waitFor idles the main looper every 10 milliseconds, for up to 20 seconds,
 * until an envelope answer arrives or initialization fails.
 */
package com.selmemex.ats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.selmemex.ats.model.Envelope;
import com.selmemex.ats.model.LRAtsConfiguration;
import com.selmemex.ats.model.LREmailIdentifier;
import com.selmemex.identity.server.IdentityServerStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The ad-identity envelope as MainNavigationActivity.setSelmemexEnvelope asks for it: initialize,
 * then getEnvelope for the signed-in user's e-mail, against the identity server stand-in. The SDK
 * keeps its state across tests (it is a singleton), so both tests share one stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LRAtsManagerTest {
    private static IdentityServerStandIn server;

    /**
     * initialized stays null until the initialize callback runs, which lets the wait tell "no
     * answer yet" apart from an answer of false.
     */
    private final AtomicReference<Boolean> initialized = new AtomicReference<>();
    private final AtomicReference<Envelope> envelope = new AtomicReference<>();
    private final AtomicReference<LRError> error = new AtomicReference<>();
    /**
     * This is set last in the envelope callback, after envelope and error, so once it is true both
     * of those are filled in.
     */
    private boolean envelopeAnswered;

    @BeforeClass
    public static void startServer() throws Exception {
        server = IdentityServerStandIn.start(0, "IT", "32");
        // The base URL carries the port that was actually bound.
        System.setProperty("selmemex.ats.server", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("selmemex.ats.server");
        server.stop();
    }

    /** GDPR applies in Italy: the consent platform has stored a TCF consent for the vendor and purposes 1-10. */
    @Before
    public void storeConsent() {
        StringBuilder vendors = new StringBuilder();
        // The vendor string holds 120 flags, all '1'. commit writes synchronously, so the values
        // are stored before initialize runs.
        for (int i = 0; i < 120; i++) {
            vendors.append('1');
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("IABTCF_VendorConsents", vendors.toString())
                .putString("IABTCF_PurposeConsents", "1111111111")
                .commit();
    }

    private void initializeAndRequest(String email) {
        LRAtsConfiguration config = new LRAtsConfiguration("YOUR_SELMEMEX_APP_ID", false, false, "");
        // getEnvelope is requested only after a successful initialize. On failure only the
        // initialize error is stored, and no envelope call is made.
        LRAtsManager.INSTANCE.initialize(config, (didInitialize, e) -> {
            initialized.set(didInitialize);
            if (didInitialize) {
                LRAtsManager.INSTANCE.getEnvelope(new LREmailIdentifier(email), (envelope, envelopeError) -> {
                    this.envelope.set(envelope);
                    error.set(envelopeError);
                    envelopeAnswered = true;
                });
            } else {
                error.set(e);
            }
        });
        // If the initialize callback never runs, neither condition becomes true and waitFor fails
        // after 20 seconds.
        waitFor(() -> envelopeAnswered || Boolean.FALSE.equals(initialized.get()));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test at once, instead of the wait continuing.
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from the SDK", condition.getAsBoolean());
    }

    @Test
    public void envelopeArrivesForSignedInEmail() {
        // A mixed-case address, which the SDK accepts.
        initializeAndRequest("Reader.Name@Example.com");

        assertEquals(Boolean.TRUE, initialized.get());
        assertNull(error.get());
        assertNotNull(envelope.get());
        assertFalse(envelope.get().getEnvelope().isEmpty());
    }

    @Test
    public void invalidEmailEndsInError() {
        // The failure comes from getEnvelope rather than initialize, so initialized is still TRUE.
        initializeAndRequest("not-an-e-mail");

        assertEquals(Boolean.TRUE, initialized.get());
        assertNull(envelope.get());
        assertNotNull(error.get());
        assertTrue(error.get().getMessage().contains("not valid"));
    }
}
