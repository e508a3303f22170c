/*
 * Wraps the fused location provider in RxJava streams. The public getters each build a
 * LocationRequest with its own interval, displacement and priority, then hand it to
 * location(request), which emits the cached last fix and then live updates until disposed.
 * locationEnabled checks the device location settings through the settings client. Every call uses
 * the application context captured at construction.
 */
package eu.syrelio.features.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.google.android.gms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
import static com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY;
import static com.google.android.gms.location.LocationRequest.PRIORITY_NO_POWER;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RxLocation {

    // the fastest rate in milliseconds at which the app can handle location updates
    private static final long FASTEST_INTERVAL = TimeUnit.SECONDS.toMillis(15);

    // The desired interval for location updates. Might be less. Inexact
    private static final long DEFAULT_INTERVAL = TimeUnit.SECONDS.toMillis(60);

    /**
     * Smallest movement in meters between updates from location(), so a new fix is delivered only
     * after 50 m of movement.
     */
    private static final int MINIMUM_DISPLACEMENT = 50;

    private final Context context;

    @Inject
    public RxLocation(Context context) {
        // Keeps the application context rather than the one passed in, so a long-lived instance
        // never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static RxLocation create(@NonNull Context context) {
        return new RxLocation(context);
    }

    public Observable<Location> passiveLocation() {
        // With PRIORITY_NO_POWER this request triggers no location work of its own and only
        // receives fixes that other clients cause, at most once a second.
        final LocationRequest request = LocationRequest.create()
                .setFastestInterval(TimeUnit.SECONDS.toMillis(1))
                .setInterval(TimeUnit.SECONDS.toMillis(15))
                .setPriority(PRIORITY_NO_POWER);
        return location(request);
    }

    public Observable<Location> location() {
        // Balanced accuracy, with updates roughly every 60 s but no faster than every 15 s, and
        // only after 50 m of movement.
        final LocationRequest request = LocationRequest.create()
                .setFastestInterval(FASTEST_INTERVAL)
                .setInterval(DEFAULT_INTERVAL)
                .setSmallestDisplacement(MINIMUM_DISPLACEMENT)
                .setPriority(PRIORITY_BALANCED_POWER_ACCURACY);
        return location(request);
    }

    public Observable<Location> exactLocation() {
        // Asks for a 2000 ms interval while accepting fixes as often as every 1000 ms.
        return exactLocation(2);
    }

    public Observable<Location> exactLocation(int updateIntervalSeconds) {
        // High-accuracy priority; updateIntervalSeconds is converted to milliseconds (for example
        // 5 gives 5000 ms), while the fastest interval stays fixed at 1000 ms.
        final LocationRequest request = LocationRequest.create()
                .setFastestInterval(TimeUnit.SECONDS.toMillis(1))
                .setInterval(TimeUnit.SECONDS.toMillis(updateIntervalSeconds))
                .setPriority(PRIORITY_HIGH_ACCURACY);
        return location(request);
    }

    public Observable<Location> location(final LocationRequest request) {
        // Nothing is requested until someone subscribes; each subscriber gets its own client and
        // callback, and the stream never completes on its own.
        return Observable.create(new ObservableOnSubscribe<Location>() {
            @SuppressLint("MissingPermission")
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Location> emitter) {
                // Because the helper is true only when both permissions are denied, the stream
                // errors before any client is created; holding either permission is enough to
                // continue.
                if (hasLocationPermission()) {
                    emitter.onError(new IllegalStateException("No permission for location set."));
                    return;
                }
                final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);

                // The cached fix arrives asynchronously and may come before or after the first
                // live update; a null last location is skipped.
                client.getLastLocation()
                        .addOnSuccessListener(location -> {
                            if (location != null) {
                                emitter.onNext(location);
                            }
                        });

                final RxLocationCallback callback = new RxLocationCallback(emitter);
                // Disposal stops the updates and detaches the emitter from the callback, so
                // results already in flight are ignored instead of reaching a disposed emitter.
                emitter.setDisposable(Disposables.fromAction(() -> {
                    client.removeLocationUpdates(callback);
                    callback.clear();
                }));
                client.requestLocationUpdates(request, callback, null);
            }
        });
    }

    /**
     * Asks the settings client whether the device settings satisfy a default LocationRequest;
     * setAlwaysShow only changes how a resolution dialog would be presented.
     */
    private Maybe<LocationSettingsStates> locationStatus() {
        final SettingsClient settingsClient = LocationServices.getSettingsClient(context);

        final Task<LocationSettingsResponse> locationTask = settingsClient.checkLocationSettings(
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(LocationRequest.create())
                        .setAlwaysShow(true)
                        .build()
        );
        // The Task is adapted to a Maybe by TaskKt, and the response is then reduced to its
        // LocationSettingsStates.
        return TaskKt.maybe(locationTask)
                .map(LocationSettingsResponse::getLocationSettingsStates);
    }

    /**
     * Check if location was enabled from device settings.
     *
     * @return Complete if location enabled, otherwise emit error
     */
    public Completable locationEnabled() {
        // ignoreElement discards the states, so both a value and an empty result complete, and
        // only an error from the check reaches callers.
        return locationStatus().ignoreElement();
    }

    // True when neither fine nor coarse location permission is granted.
    private boolean hasLocationPermission() {
        return checkPermission(ACCESS_FINE_LOCATION) != 0 &&
                checkPermission(ACCESS_COARSE_LOCATION) != 0;
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED, which is 0, when the permission is granted, and a
     * nonzero denial code otherwise.
     */
    private int checkPermission(@NonNull String permission) {
        return ActivityCompat.checkSelfPermission(context, permission);
    }

    /**
     * Forwards the newest fix of each batch to one subscriber's emitter; after clear, later
     * results are ignored.
     */
    private static class RxLocationCallback extends LocationCallback {

        @Nullable
        private ObservableEmitter<Location> emitter;

        public RxLocationCallback(ObservableEmitter<Location> emitter) {
            this.emitter = emitter;
        }

        public void clear() {
            emitter = null;
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (emitter == null) {
                return;
            }
            if (locationResult == null) {
                return;
            }
            // A batch may hold several fixes, but only the most recent is emitted; older ones in
            // the same batch are dropped.
            final Location lastLocation = locationResult.getLastLocation();
            if (lastLocation != null) {
                emitter.onNext(lastLocation);
            } else {
                // A batch without a last location is reported to Crashlytics but neither errors
                // nor ends the stream.
                FirebaseCrashlytics.getInstance().recordException(
                        new IllegalArgumentException("Callback last location returned was `null`"));
            }
        }
    }
}
