package com.alvotia.internal;

public final class ComponentFactory8 implements ComponentFactory2 {
    public final RingtoneInfoCollector primary;
    public final JsonCodec2 secondary;

    public ComponentFactory8(AudioHelper audioHelper, RingtoneSource ringtoneSource) {
        this.primary = new RingtoneInfoCollector(audioHelper, ringtoneSource);
        this.secondary = new JsonCodec2(RequestBuilder.INSTANCE, DefaultStage.INSTANCE);
    }

    @Override
    public DataSource2 getCore() {
        return this.primary;
    }

    @Override
    public JsonConverter getDescriptor() {
        return this.secondary;
    }

    @Override
    public Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
