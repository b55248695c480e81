package com.alvotia.internal;

public final class LocaleComponents implements SessionFactory {

    public final LocaleNameProvider localeNameProvider;
    public final IdentityConverter converter;

    public LocaleComponents(TierSelector sdkFeatureLevelChecker) {
        this.localeNameProvider = new LocaleNameProvider(sdkFeatureLevelChecker);
        this.converter = new IdentityConverter();
    }

    @Override
    public final DataSource2 getSource() {
        return localeNameProvider;
    }

    @Override
    public final JsonConverter getConverter() {
        return converter;
    }

    @Override
    public final Matcher2 createMatcher() {
        return new NotEqualPredicate();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
