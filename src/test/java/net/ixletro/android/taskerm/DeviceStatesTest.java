/*
 * Covers two helpers. NetworkStates.getNetworkInfos turns each network the ConnectivityManager
 * knows into a NetworkState and flags whether that network is active. ScreenCaptureUtils asks for
 * capture permission by starting an activity for result, and reports a refused request through its
 * callback's failure method.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceStatesTest {

    @Test
    public void onlyTheActiveNetworkIsFlagged() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes Robolectric's default networks, so only the two added here are returned.
        shadowOf(cm).clearAllNetworks();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI), wifi);
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(ConnectivityManager.TYPE_MOBILE), mobile);
        // Mobile is made the active info, so it is the only network that should be flagged.
        shadowOf(cm).setActiveNetworkInfo(mobile);

        NetworkState[] states = NetworkStates.getNetworkInfos(cm);

        assertEquals(2, states.length);
        for (NetworkState s : states)
            assertEquals(s.info == mobile, s.active);

        // Once the default network is reported inactive, no state is flagged, even though mobile
        // is still the active info.
        shadowOf(cm).setDefaultNetworkActive(false);
        states = NetworkStates.getNetworkInfos(cm);
        assertEquals(2, states.length);
        for (NetworkState s : states)
            assertFalse(s.active);
    }

    @Test
    public void capturePermissionIsAskedAndARefusalStartsNoCapture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ScreenCaptureUtils.requestCapturePermission(activity, 7);
        // The request code passed in is the one carried by the started activity for result.
        assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // A one-element array lets the anonymous callback set a flag that the test can read
        // afterwards.
        boolean[] failed = {false};
        // A cancelled result with null data must call onCaptureFailed and start no service.
        ScreenCaptureUtils.handleCaptureResult(activity, Activity.RESULT_CANCELED, null, 10, 10, new ScreenCaptureUtils.CaptureCallback() {
            @Override
            public void onCaptured(Bitmap bitmap) {
            }

            @Override
            public void onCaptureFailed() {
                failed[0] = true;
            }
        });
        assertTrue(failed[0]);
        assertNull(shadowOf(activity).getNextStartedService());
    }
}
