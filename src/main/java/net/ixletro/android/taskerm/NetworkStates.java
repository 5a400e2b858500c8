/*
 * Builds one NetworkState per network the connectivity manager reports, copying in each network's
 * info and flagging the one equal to the active network.
 */
package net.ixletro.android.taskerm;

import android.net.ConnectivityManager;
import android.net.Network;

public class NetworkStates {

    public static NetworkState[] getNetworkInfos(ConnectivityManager cm) {
        Network[] networks = cm.getAllNetworks();
        // When active-network lookup is unsupported this stays null, so equals never matches and
        // no entry is marked active.
        Object activeNetwork = NetworkState.supportsActiveNetwork() ? ActiveNetworkHelper.fetchActiveNetwork(cm) : null;
        NetworkState[] infos = new NetworkState[networks.length];
        for (int i = 0; i < networks.length; i++) {
            infos[i] = new NetworkState();
            infos[i].info = cm.getNetworkInfo(networks[i]);
            if (networks[i].equals(activeNetwork)) {
                infos[i].active = true;
            }
        }
        return infos;
    }
}
