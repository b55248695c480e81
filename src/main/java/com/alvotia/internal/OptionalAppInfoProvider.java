package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;

public final class OptionalAppInfoProvider implements DataSource2 {
    public final JsonConfig provider;
    public final Lazy lazyValue;
    public static final String identifierKey = (String) LazySingletonRegistry.appInfoIdentifierKey.getValue();

    public OptionalAppInfoProvider(MediaDrmQuery drmQuery, JsonConfig config) {
        provider = config;
        lazyValue = LazyKt.lazy(LazyNameFactory.instance);
    }

    @Override
    public final String getName() {
        return (String) lazyValue.getValue();
    }

    @Override
    public final void collect(BatchSubscriber reader, ResultCollectorLambda callback) {
        Object result;

        try {
            JsonConfig config = provider;
            String key = identifierKey;
            JSONObject value = (JSONObject)config.jsonRef.get();
            boolean isTestEnabled = value.optBoolean(key, true);
            String mediaDrmId = isTestEnabled ?
                MediaDrmQuery.query(MediaDrmPropertyReader.instance) : null;
            
            result = (new NamedChannelValue(
                (String) LazySingletonRegistry.appInfoChannelName.getValue(),
                new NamePair(
                    MediaDrmQuery.query(DeviceUniqueIdReader.INSTANCE),
                    mediaDrmId
                )
            ));
        } catch (Throwable ex) {
            result = ResultKt.createFailure(ex);
        }
        
        ResultCallback.dispatch(result, callback);
        Unit unit = Unit.INSTANCE;
    }
}
