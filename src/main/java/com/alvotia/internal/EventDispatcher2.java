package com.alvotia.internal;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class EventDispatcher2 {

    public final EventBus eventBus;

    public final CachedValueProvider cachedValueProvider;

    public final PendingResultTask pendingResultTask;

    public final PendingResultProvider pendingResultProvider;

    public final ResultHolderTask resultHolderTask;

    public final OneShotResult oneShotResult;

    public final ConfigFlagReader configFlagReader;

    public final EventFactory eventFactory;

    public final EventAddressMapper eventAddressMapper;

    public final LocationMapper2 locationMapper;

    public final PaymentAddressMapper paymentAddressMapper;

    public final PaymentMethodMapper paymentMethodMapper;

    public final CouponMapper couponMapper;

    public final PaymentValueMapper paymentValueMapper;

    public EventDispatcher2(
            EventBus eventBus,
            CachedValueProvider cachedValueProvider,
            PendingResultTask pendingResultTask,
            PendingResultProvider pendingResultProvider,
            ResultHolderTask resultHolderTask,
            OneShotResult oneShotResult,
            ConfigFlagReader configFlagReader
    ) {
        this.eventBus = eventBus;
        this.cachedValueProvider = cachedValueProvider;
        this.pendingResultTask = pendingResultTask;
        this.pendingResultProvider = pendingResultProvider;
        this.resultHolderTask = resultHolderTask;
        this.oneShotResult = oneShotResult;
        this.configFlagReader = configFlagReader;
        this.eventFactory = new EventFactory();
        this.eventAddressMapper = new EventAddressMapper();
        this.locationMapper = new LocationMapper2();
        this.paymentAddressMapper = new PaymentAddressMapper(eventAddressMapper);
        this.paymentMethodMapper = new PaymentMethodMapper();
        this.couponMapper = new CouponMapper();
        this.paymentValueMapper = new PaymentValueMapper();
    }

    public final void dispatch(LabeledValue labeledValue, Function0 registrar) {
        if (configFlagReader.isEnabled()) {
            registrar.invoke();
            eventBus.post(new KeyedValueWrapper(labeledValue));
            return;
        }
        if (FeatureFlags.enabled.get()) {
            String lazyValue = (String) LazyStrings.disabledWarning.getValue();
            Log.w("TraceKit", lazyValue);
        }
    }
}
