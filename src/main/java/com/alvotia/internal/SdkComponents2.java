package com.alvotia.internal;

import android.content.Context;

public final class SdkComponents2 implements ComponentFactory2 {

    public final AppInfoCollector appInfoCollector;
    public final JsonCodec2 pipeline;

    // Component wrapper exposing app info collector, JSON converter pipeline, and matcher

    @Override
    public final DataSource2 getCore() {
        return appInfoCollector;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return pipeline;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    public SdkComponents2(Context context, PackageInspector walletChecker) {
        this.appInfoCollector = new AppInfoCollector(context, walletChecker);
        this.pipeline = new JsonCodec2(ConfigMapper.INSTANCE, JsonObjectMapper.INSTANCE);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
