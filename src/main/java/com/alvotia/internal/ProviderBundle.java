/*
 * ComponentFactory2 that exposes a caller-supplied PendingResultProvider as its data source, a
 * JsonCodec2 built from RequestJsonBuilder and JsonResultParser as its descriptor, and an
 * AlwaysEqualComparator as its sink. The codec and comparator are made once per bundle, and the
 * bundle always reports itself enabled.
 */
package com.alvotia.internal;

public final class ProviderBundle implements ComponentFactory2 {
    public final PendingResultProvider collector;
    public final JsonCodec2 pipeline;
    public final AlwaysEqualComparator comparator;

    public ProviderBundle(PendingResultProvider collector) {
        this.collector = collector;
        this.pipeline = new JsonCodec2(RequestJsonBuilder.INSTANCE, JsonResultParser.INSTANCE);
        this.comparator = new AlwaysEqualComparator();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final DataSource2 getCore() {
        return collector;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return pipeline;
    }

    @Override
    public final Matcher2 createSink() {
        return comparator;
    }
}
