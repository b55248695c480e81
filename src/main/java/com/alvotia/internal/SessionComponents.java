package com.alvotia.internal;

public final class SessionComponents implements ComponentFactory2 {
    public final PermissionsCollector transport;
    public final JsonCodec2 pipeline;

    public SessionComponents(PackageInspector packageInspector, PermissionChecker permissionChecker) {
        this.transport = new PermissionsCollector(packageInspector, permissionChecker);
        this.pipeline = new JsonCodec2(EventRecordJsonMapper.INSTANCE, JsonToLongPairMapper.INSTANCE);
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.pipeline;
    }

    @Override
    public final DataSource2 getCore() {
        return this.transport;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
