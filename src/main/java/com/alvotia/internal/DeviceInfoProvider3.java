package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DeviceInfoProvider3 implements DataSource2 {
    public final Lazy name$delegate;
    public final WallpaperInfo source;

    public DeviceInfoProvider3(WallpaperInfo wallpaperInfo) {
        this.source = wallpaperInfo;
        this.name$delegate = LazyKt.lazy(TokenSupplier.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.name$delegate.getValue();
    }

    @Override
    public void collect(BatchSubscriber request, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            LabeledCountEntry entry = new LabeledCountEntry((String) this.name$delegate.getValue(), new LabeledCount(this.source.getWallpaperHash(), this.source.getWallpaperId()));
            result = entry;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.deliver(result, callback);
    }
}
