package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class BuildInfoProvider implements DataSource2 {

    public final Lazy nameLazy = LazyKt.lazy(BuildInfoNameSupplier.INSTANCE);

    public BuildInfoProvider() {}

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void collect(final BatchSubscriber metadata, final ResultCollectorLambda callback) {
        Object result;
        try {
            result = (new NamedValue(
                    (String) this.nameLazy.getValue(),
                    new StringQuadKey(
                            DeviceInfo.brand,
                            DeviceInfo.model,
                            DeviceInfo.manufacturer,
                            String.valueOf(DeviceInfo.sdkLevel)
                    )
            ));
        } catch (final Throwable t) {
            result = ResultKt.createFailure(t);
        }
        callback.invoke(ResultBoxes.box(result));
    }
}
