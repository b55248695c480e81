package com.alvotia.internal;

public final class DeviceSession implements ComponentFactory2 {
    public final JsonCodec2 dispatcher;
    public final SafeStepRunner module;

    public DeviceSession(ReflectedConstants config) {
        module = new SafeStepRunner(config);
        dispatcher = new JsonCodec2(SerializerHolder.instance, JsonToConfigParser.instance);
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return dispatcher;
    }

    @Override
    public final DataSource2 getCore() {
        return module;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
