/*
 * Exercises location client classes under Robolectric. The first test feeds simulated GPS fixes
 * through the shadow LocationManager and idles the main looper, which delivers them to a callback.
 * The Parcel tests write each Parcelable, read it back through its CREATOR and write it again,
 * comparing the bytes, so writers and creators must agree field by field. A further test checks
 * the order that ar gives detected activities.
 */
package com.google.android.gms.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationClientsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /**
     * A GPS fix at the given latitude, stamped with the current wall-clock and elapsed-realtime
     * times.
     */
    private static Location at(double latitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    @Test
    public void updatesReachTheCallbackUntilRemovedThroughAnotherClient() {
        // The permission is granted before any request is made.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        List<Location> received = new ArrayList<>();
        g callback = new g() {
            @Override
            public void a(LocationResult result) {
                received.addAll(result.getLocations());
            }
        };
        e_2 client = i.a(app);

        LocationRequest request = new LocationRequest().setInterval(1000);
        assertTrue(client.a(request, callback, Looper.getMainLooper()).isSuccessful());
        // The same request and callback are passed twice, yet one simulated fix later yields
        // exactly one received location.
        assertTrue(client.a(request, callback, Looper.getMainLooper()).isSuccessful());
        shadowOf(lm).simulateLocation(at(51.5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(51.5, received.get(0).getLatitude(), 0);

        // The callback is removed through a second object from i.a(app), not through client.
        assertTrue(i.a(app).a(callback).isSuccessful());
        // Moves the clock two seconds on, past the 1000 ms interval, so a further fix would be due
        // if the callback were still registered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(lm).simulateLocation(at(52));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());

        // client.a() still yields the latest simulated fix, at 52, even though the callback no
        // longer receives fixes.
        assertEquals(52, client.a().getResult().getLatitude(), 0);
    }

    @Test
    public void sleepSegmentUpdatesAreRegisteredAndRemoved() {
        PendingIntent pi = PendingIntent.getBroadcast(app, 0, new Intent("sleep"), PendingIntent.FLAG_IMMUTABLE);
        c_2 client = new c_2(app);
        // A SleepSegmentRequest with a null list and 0 is accepted.
        assertTrue(client.a(pi, new SleepSegmentRequest(null, 0)).isSuccessful());
        assertTrue(client.a(pi).isSuccessful());
    }

    private static byte[] bytes(Parcelable value) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        return p.marshall();
    }

    /**
     * Rewinds after unmarshall, since reading starts at the current data position.
     */
    private static <T> T read(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        p.unmarshall(bytes, 0, bytes.length);
        p.setDataPosition(0);
        return creator.createFromParcel(p);
    }

    @Test
    public void eachCreatorReadsWhatItsClassWrites() {
        // an empty one: a read Bundle stays in its parcelled form, which is written back otherwise
        Bundle extras = new Bundle();
        DetectedActivity walking = new DetectedActivity(7, 90);
        ActivityTransitionEvent event = new ActivityTransitionEvent(7, 1, 123L);
        // values and creators are paired by index, so the two arrays must list their classes in
        // the same order.
        Parcelable[] values = {
                new SleepSegmentRequest(Arrays.asList(new zzbx(1, 2, 3, 4)), 2), new zzbx(5, 6, 7, 8),
                new ActivityRecognitionResult(Arrays.asList(walking), 10L, 20L, 3, extras), new ActivityTransition(7, 0),
                event, new ActivityTransitionResult(Arrays.asList(event), extras), walking, new zzs(false, 1L, 2.5f, 3L, 4)};
        Parcelable.Creator<?>[] creators = {SleepSegmentRequest.CREATOR, zzbx.CREATOR, ActivityRecognitionResult.CREATOR,
                ActivityTransition.CREATOR, ActivityTransitionEvent.CREATOR, ActivityTransitionResult.CREATOR, DetectedActivity.CREATOR, zzs.CREATOR};

        for (int k = 0; k < values.length; k++) {
            byte[] written = bytes(values[k]);
            // The class name labels a failure. Bytes that were written, read and written again
            // must match the first write exactly.
            assertArrayEquals(values[k].getClass().getSimpleName(), written, bytes((Parcelable) read(written, creators[k])));
        }
    }

    @Test
    public void missingFieldsKeepTheCreatorsDefaults() {
        Parcel p = Parcel.obtain();
        // An object header with no fields in it.
        SafeParcelWriter.finishObjectHeader(p, SafeParcelWriter.beginObjectHeader(p));

        // With no fields present, the creator's defaults must equal these constructor arguments.
        assertArrayEquals(bytes(new zzs(true, 50L, 0f, Long.MAX_VALUE, Integer.MAX_VALUE)), bytes(read(p.marshall(), zzs.CREATOR)));
    }

    @Test
    public void activitiesAreOrderedByConfidenceThenType() {
        List<DetectedActivity> list = new ArrayList<>(Arrays.asList(new DetectedActivity(3, 40), new DetectedActivity(8, 90), new DetectedActivity(2, 90)));
        // Expected order 2, 8, 3: the two activities at 90 come first, 2 before 8, and the one at
        // 40 comes last.
        list.sort(new ar());
        assertEquals(Arrays.asList(2, 8, 3), Arrays.asList(list.get(0).a(), list.get(1).a(), list.get(2).a()));
    }
}
