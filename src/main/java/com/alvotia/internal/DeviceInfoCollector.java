package com.alvotia.internal;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DeviceInfoCollector implements DataSource2 {
    public final Lazy nameLazy;

    public DeviceInfoCollector() {
        this.nameLazy = LazyKt.lazy(LazyStringProvider.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda resultCollectorLambda) {
        Object result;
        DeviceProfile dm;
        try {
            Result.Companion companion = Result.Companion;
            String str = DeviceInfo.brand;
            String str2 = DeviceInfo.model;
            String str3 = DeviceInfo.product;
            String str4 = DeviceInfo.board;
            String str5 = DeviceInfo.hardware;
            String str6 = DeviceInfo.device;
            String str7 = DeviceInfo.bootloader;
            String str8 = DeviceInfo.radio;
            Integer mediaPerformanceClass = DeviceInfo.INSTANCE.getMediaPerformanceClass();
            String str9 = DeviceInfo.display;
            String str10 = DeviceInfo.release;
            String serial = DeviceInfo.INSTANCE.getSerial();
            String socManufacturer = DeviceInfo.INSTANCE.getSocManufacturer();
            String socModel = DeviceInfo.INSTANCE.getSocModel();
            List supportedAbis = DeviceInfo.INSTANCE.getSupportedAbis();
            List supported32BitAbis = DeviceInfo.INSTANCE.getSupported32BitAbis();
            List supported64BitAbis = DeviceInfo.INSTANCE.getSupported64BitAbis();
            String str11 = DeviceInfo.incremental;
            long j = DeviceInfo.buildTime;
            String str12 = DeviceInfo.sdkLevel;
            String str13 = DeviceInfo.securityPatch;

            dm = new DeviceProfile(str, str2, str3, str4, str5, str6, str7,
                    str8, mediaPerformanceClass, str9, str10,
                    serial, socManufacturer, socModel, supportedAbis,
                    supported32BitAbis, supported64BitAbis, str11,
                    j, str12, str13);

            final String str14 = (String) LazySingletonRegistry.deviceInfoNameLazy.getValue();
            result = (new DataProperty(str14, dm));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, resultCollectorLambda);
        Unit unit = Unit.INSTANCE;
    }
}
