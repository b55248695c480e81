package com.alvotia.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BatteryStatus {
    public final Intent batteryIntent;
    public final Lazy batteryInfo;

    public BatteryStatus(Context context) {
        this.batteryIntent = ReceiverRegistrar.registerReceiver(context, null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), null);
        this.batteryInfo = LazyKt.lazy(new IntentResolver(this));
    }
}
