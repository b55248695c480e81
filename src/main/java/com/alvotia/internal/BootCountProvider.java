package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class BootCountProvider implements DataSource2 {

    public final SettingsReader settingsReader;
    public final Lazy nameLazy = LazyKt.lazy(BootCountKeySupplier.INSTANCE);

    public BootCountProvider(SettingsReader settingsReader) {
        this.settingsReader = settingsReader;
    }

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(final BatchSubscriber metadata, final ResultCollectorLambda callback) {
        Object result;
        try {
            String str;
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
                str = this.settingsReader.getGlobalSetting("boot_count");
            } else {
                str = null;
            }
            result = (new DeferredValue(
                    (String) nameLazy.getValue(),
                    str,
                    new ConsumerAdapter(new RecordFieldSetter(str))
            ));
        } catch (final Throwable t) {
            result = ResultKt.createFailure(t);
        }
        ResultDispatcher.dispatch(result, callback);
    }

}
