package com.draberix.stol_mobile;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.FusedLocation;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Test stand-in for the device's Google Play services fused location provider, which Robolectric
 * lacks: RxLocation's updates come from the fixes that a test gives Robolectric's LocationManager
 * (RxLocation's timeout bounds the request's answer, which the LocationManager gives at once).
 */
@Implements(FusedLocation.class)
public class FusedLocationFromLocationManager {
    @SuppressLint("MissingPermission")
    @Implementation
    protected Observable<Location> updates(LocationRequest request, long timeout, TimeUnit unit) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Each subscription registers its own listener, and disposing removes it, so fixes stop
        // reaching a disposed stream.
        return Observable.<Location>create(emitter -> {
            LocationListener listener = emitter::onNext;
            // Uses the request's interval with no minimum distance on GPS_PROVIDER. The request's
            // other settings and the timeout are not used here.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, listener, Looper.getMainLooper());
            emitter.setCancellable(() -> lm.removeUpdates(listener));
        });
    }
}
