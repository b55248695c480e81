package com.alvotia.internal;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public final class LocationClient {
    public final FusedLocationProviderClient fusedClient;

    public LocationClient(Context context) {
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);
    }
}
