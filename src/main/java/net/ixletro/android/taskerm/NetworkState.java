package net.ixletro.android.taskerm;

import android.net.NetworkInfo;
import android.os.Build;

/**
 * One network as NetworkStates reports it, and whether it is the active one.
 */
public class NetworkState {
    public NetworkInfo info;
    public boolean active;

    /**
     * Looking up the active network is possible from Android 6.
     */
    public static boolean supportsActiveNetwork() {
        return CommonUtils.getSdkVersion() >= Build.VERSION_CODES.M;
    }
}
