package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DeviceInfoProvider2 implements DataSource2 {
    public final Lazy deviceIdLazy;
    public final UserProfileInspector config;

    public DeviceInfoProvider2(UserProfileInspector config) {
        this.config = config;
        this.deviceIdLazy = LazyKt.lazy(DeviceIdSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.deviceIdLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda resultCollectorLambda) {
        Object createFailure;
        try {
            Result.Companion companion = Result.Companion;
            createFailure = (SdkVersionChecker.isApiLevelInRange(SdkVersionChecker.INSTANCE, 21, 0, 2) ? new ObjectValueAttribute((String) LazySingletonRegistry.attributeName.getValue(), new FeatureFlags3(this.config.isSystemUser(), this.config.isQuietModeEnabled(), UserProfileInspector.supportsMultipleUsers(), this.config.isUserUnlocked(), this.config.isDemoUser(), this.config.isManagedProfile(), UserProfileInspector.isHeadlessSystemUserMode(), this.config.isUserForeground(), this.config.isProfile(), this.config.getUserProfileCount(), this.config.isAdminUser())) : new ObjectValueAttribute((String) LazySingletonRegistry.attributeName.getValue(), null));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            createFailure = ResultKt.createFailure(e);
        }
        ResultDispatcher.dispatch(createFailure, resultCollectorLambda);
    }
}
