/*
 * Pairs an IntegerInfoProvider, built from the given BuildInfoReader, as its core data source with
 * an IntegerStringConverter as its descriptor. It always reports itself enabled, and each
 * createSink call returns a new NotEqualPredicate.
 */
package com.alvotia.internal;

public final class ConvertibleModule implements ComponentFactory2 {
    public final IntegerInfoProvider innerModule;
    public final IntegerStringConverter converterModule;

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.converterModule;
    }

    @Override
    public final DataSource2 getCore() {
        return this.innerModule;
    }

    public ConvertibleModule(BuildInfoReader buildInfoReader) {
        this.innerModule = new IntegerInfoProvider(buildInfoReader);
        this.converterModule = new IntegerStringConverter();
    }
}
