package com.telvilia.mobile.foundation.util.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

/**
 * Reads the device's current connection from ConnectivityManager (and the carrier from
 * TelephonyManager). A null context or a missing service reads as no connection.
 */
public class NetworkInfoUtil {

    @Nullable
    private static NetworkInfo getActiveNetworkInfo(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * The active network's type name ("WIFI", "MOBILE", ...), or "NONE" without one.
     */
    public static String getNetworkType(@Nullable Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? "NONE" : info.getTypeName();
    }

    /**
     * The active network's state ("CONNECTED", "CONNECTING", ...), or "DISCONNECTED" without one.
     */
    public static String getNetworkState(@Nullable Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? NetworkInfo.State.DISCONNECTED.name() : info.getState().name();
    }

    /**
     * The type and subtype names, e.g. "MOBILE/LTE", or "NONE".
     */
    public static String getNetworkInfo(@Nullable Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? "NONE" : info.getTypeName() + "/" + info.getSubtypeName();
    }

    public static boolean isWifi(@Nullable Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The network operator's name, or "" when there is none.
     */
    public static String getCarrier(@Nullable Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static boolean isNetworkAvailable(@Nullable Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(@Nullable Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }
}
