package com.alvotia.internal;

public final class DeviceSession implements ComponentFactory2 {
    public final Pipeline dispatcher;
    public final SafeStepRunner module;

    public DeviceSession(ReflectedConstants config) {
        module = new SafeStepRunner(config);
        dispatcher = new Pipeline(SerializerHolder.instance, JsonToConfigParser.instance);
    }

    @Override
    public final Matcher2 getMatcher() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDispatcher() {
        return dispatcher;
    }

    @Override
    public final DataSource2 getHandler() {
        return module;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
