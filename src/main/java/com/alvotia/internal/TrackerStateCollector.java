package com.alvotia.internal;

/**
 * Reports secondary tracker state through a key and value mapping and is enabled by default.
 */
public final class TrackerStateCollector implements DataCollector {
    public final TrackerStateSource trackerStateSource;
    public final MappingTransformer mappingTransformer;

    public TrackerStateCollector(TimeWindow timeWindow, SystemServices systemServices, SecondaryTracker secondaryTracker) {
        trackerStateSource = new TrackerStateSource(timeWindow, systemServices, secondaryTracker);
        mappingTransformer = new MappingTransformer(KeyMapper.INSTANCE, ValueMapper.INSTANCE);
    }

    @Override
    public final RetryPolicy retryPolicy() {
        return new DefaultRetryPolicy();
    }

    @Override
    public final ResultTransformer transformer() {
        // The same MappingTransformer, built once in the constructor, is returned on every call.
        return mappingTransformer;
    }

    @Override
    public final DataSource source() {
        return trackerStateSource;
    }

    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }
}
