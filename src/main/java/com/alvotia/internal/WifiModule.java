package com.alvotia.internal;

public final class WifiModule implements ComponentFactory2 {

    public final SafeNameTask nameTask;

    public final JsonCodec2 codec;

    public WifiModule(NfcAntennaReader wifiProvider) {
        super();
        this.nameTask = new SafeNameTask(wifiProvider);
        this.codec = new JsonCodec2(ResultMapper.instance, ConfigJsonParser.INSTANCE);
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.codec;
    }

    @Override
    public final DataSource2 getCore() {
        return this.nameTask;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
