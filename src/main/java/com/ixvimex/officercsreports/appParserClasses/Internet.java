/*
 * Tells whether the device's active network is connected, using the system connectivity service.
 */
package com.ixvimex.officercsreports.appParserClasses;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Internet {

    /**
     * True when the active network is connected. Asked before every download.
     */
    public static boolean isAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null result means no network is active, so it is tested first to keep isConnected from
        // throwing; a network that is still connecting also gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
