package com.alvotia.internal;

public final class LocaleComponents implements ComponentFactory2 {

    public final LocaleNameProvider localeNameProvider;
    public final IdentityConverter converter;

    public LocaleComponents(TierSelector sdkFeatureLevelChecker) {
        this.localeNameProvider = new LocaleNameProvider(sdkFeatureLevelChecker);
        this.converter = new IdentityConverter();
    }

    @Override
    public final DataSource2 getCore() {
        return localeNameProvider;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return converter;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
