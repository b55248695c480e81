package com.alvotia.internal;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class LocaleNameProvider implements DataSource2 {
    public final TierSelector config;
    public final Lazy lazyName;

    public LocaleNameProvider(TierSelector config) {
        this.config = config;
        this.lazyName = LazyKt.lazy(AdStringProviderJ.INSTANCE);
    }

    @Override
    public final void collect(BatchSubscriber interceptorChain, ResultCollectorLambda resultCollectorLambda) {
        Object result;
        try {
            Result.Companion companion2 = Result.Companion;
            String tier = this.config.selectTier().label.toLowerCase(Locale.ROOT);
            String value = (String) LazySingletonRegistry.tierName.getValue();
            result = (new DeferredValue(value, tier, new ConsumerAdapter(new FieldSetter(tier))));
        } catch (Throwable failure) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(failure);
        }
        ResultDispatcher.dispatch(result, resultCollectorLambda);
    }

    @Override
    public final String getName() {
        return (String) lazyName.getValue();
    }

}
