package com.alvotia.internal;

public final class SessionComponents implements ComponentFactory2 {
    public final PermissionsCollector transport;
    public final Pipeline pipeline;

    public SessionComponents(PackageInspector packageInspector, PermissionChecker permissionChecker) {
        this.transport = new PermissionsCollector(packageInspector, permissionChecker);
        this.pipeline = new Pipeline(EventRecordJsonMapper.INSTANCE, JsonToLongPairMapper.INSTANCE);
    }

    @Override
    public final Matcher2 createRecorder() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getPipeline() {
        return this.pipeline;
    }

    @Override
    public final DataSource2 getTransport() {
        return this.transport;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
