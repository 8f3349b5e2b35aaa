/*
 * Runs one entitlement check and shares its result with every ad controller that asks. The first
 * request starts an EntitlementChecker with this instance as its listener, requests that arrive
 * while the check is pending are queued, and requests after it finishes get the stored answer.
 * Every answer is delivered through the UI-thread handler. One shared instance is kept until the
 * lifecycle destroy event clears it, so the next getInstance call builds a new checker that checks
 * again.
 */
package com.jwplayer.ima;

import android.os.Handler;

import com.jwplayer.ads.factory.HttpConnectionFactory;
import com.jwplayer.ads.factory.StreamLoaderFactory;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyObserver;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EntitlementChecker2 implements EntitlementCheckListener, OnDestroyObserver {

    /**
     * Controllers waiting for the result; nothing removes them, so each one is called again
     * whenever onEntitlementCheckComplete runs.
     */
    private final Set<EntitlementCheckListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler uiThreadHandler;

    private boolean entitlementGranted = false;

    private static EntitlementChecker2 instance = null;
    private final StreamLoaderFactory entitlementCheckerFactory;

    /**
     * Moves only forward: UNSTARTED to PENDING in checkEntitlement, then to COMPLETE in
     * onEntitlementCheckComplete.
     */
    enum State { UNSTARTED, PENDING, COMPLETE }
    private final HttpConnectionFactory httpUrlConnectionFactory;
    private final String licenseToken;
    private State state = State.UNSTARTED;

    private EntitlementChecker2(LifecycleEventDispatcher lifecycleEventDispatcher,
                                Handler uiThreadHandler,
                                HttpConnectionFactory httpFactory,
                                StreamLoaderFactory entitlementCheckerFactory,
                                String licenseToken) {
        this.uiThreadHandler = uiThreadHandler;
        this.httpUrlConnectionFactory = httpFactory;
        this.entitlementCheckerFactory = entitlementCheckerFactory;
        this.licenseToken = licenseToken;
        // Registers with the dispatcher passed to the first getInstance call, so that dispatcher's
        // destroy event resets the shared instance.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    /**
     * Builds the instance on the first call only; later calls ignore their arguments and return
     * the existing instance until onDestroy sets it back to null.
     */
    public static EntitlementChecker2 getInstance(
            LifecycleEventDispatcher lifecycleEventDispatcher,
            Handler uiThreadHandler,
            StreamLoaderFactory entitlementCheckerFactory,
            String licenseToken) {
        if (EntitlementChecker2.instance == null) {
            HttpConnectionFactory factory = new HttpConnectionFactory();
            EntitlementChecker2.instance = new EntitlementChecker2(
                    lifecycleEventDispatcher, uiThreadHandler, factory,
                    entitlementCheckerFactory, licenseToken);
        }

        return EntitlementChecker2.instance;
    }

    /**
     * Only the UNSTARTED case starts a check, so several controllers asking at once cause one
     * check.
     */
    public final void checkEntitlement(final ImaAdsController listener) {
        switch (state) {
            case UNSTARTED: {
                state = State.PENDING;
                listeners.add(listener);
                new EntitlementChecker(
                        httpUrlConnectionFactory, this, licenseToken).execute();
                break;
            }

            case PENDING: {
                listeners.add(listener);
                break;
            }

            case COMPLETE: {
                EntitlementCheckListener listenerCopy = listener;
                // Even with a known result the callback is posted rather than called directly, so
                // the caller always gets it after checkEntitlement returns.
                uiThreadHandler.post(() -> listenerCopy.onEntitlementCheckComplete(entitlementGranted));
                break;
            }
        }
    }

    @Override
    public void onEntitlementCheckComplete(boolean entitlementGranted) {
        this.entitlementGranted = entitlementGranted;
        state = State.COMPLETE;

        for (final EntitlementCheckListener listener : listeners) {
            uiThreadHandler.post(() -> {
                // Reads the field when the posted task runs, not when it was posted.
                listener.onEntitlementCheckComplete(this.entitlementGranted);
            });
        }
    }

    @Override
    public void onDestroy() {
        EntitlementChecker2.instance = null;
    }
}
