/*
 * Turns a battery status broadcast Intent into a SettingsRecord. map casts its Object input to
 * Intent and passes it to parseBatteryIntent, which reads each extra with a fallback for when it
 * is absent.
 */
package com.alvotia.internal;

import android.content.Intent;

public final class BatteryIntentMapper implements Mapper2 {
    @Override
    public final Object map(Object input) {
        return parseBatteryIntent((Intent) input);
    }

    public static SettingsRecord parseBatteryIntent(Intent intent) {
        boolean present = intent.getBooleanExtra("present", false);
        // A missing status extra gives -1, which leaves charging false.
        int status = intent.getIntExtra("status", -1);
        // 2 = charging, 5 = full
        boolean charging = status == 2 || status == 5;
        int plugged = intent.getIntExtra("plugged", 0);
        int health = intent.getIntExtra("health", 0);
        // Level and scale stay raw and are -1 when absent, so no percentage is worked out here.
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        // The extra is in tenths of a degree, so 325 becomes 32.5.
        double temperature = intent.getIntExtra("temperature", 0) / 10.0;
        int voltage = intent.getIntExtra("voltage", 0);
        String technology = intent.getStringExtra("technology");
        int cycleCountExtra;
        Integer cycleCount;
        // The cycle count extra is only read on API level 34 and above
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 34, 0, 2)
                && (cycleCountExtra = intent.getIntExtra("android.os.extra.CYCLE_COUNT", -1)) != -1) {
            cycleCount = cycleCountExtra;
        } else {
            // The count is null below API 34 or when the extra is missing (-1).
            cycleCount = null;
        }
        return new SettingsRecord(present, charging, plugged, health, level, scale, temperature, voltage, technology, cycleCount);
    }
}
