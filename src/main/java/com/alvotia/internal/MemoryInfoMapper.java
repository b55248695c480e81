package com.alvotia.internal;

import android.app.ActivityManager;

public final class MemoryInfoMapper implements Mapper2 {
    @Override
    public final Object map(Object instance) {
        ActivityManager.MemoryInfo info = (ActivityManager.MemoryInfo) instance;
        return toSnapshot(info);
    }

    public static LongPairKey toSnapshot(ActivityManager.MemoryInfo info) {
        Long secondary = DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 34, 0, 2) ? Long.valueOf(info.advertisedMem) : null;
        return new LongPairKey(info.totalMem, secondary);
    }
}
