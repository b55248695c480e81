/*
 * Component bundle that pairs a SessionSnapshotProvider data source with a JSON codec built from
 * StateReducerAction and LongMapParser, and returns a new NotEqualPredicate matcher on each
 * createSink call.
 */
package com.alvotia.internal;

public final class DefaultComponents2 implements ComponentFactory2 {
    public final SessionSnapshotProvider deviceInfoProvider =
            new SessionSnapshotProvider();
    public final JsonCodec2 defaultStore = new JsonCodec2(StateReducerAction.INSTANCE,
            LongMapParser.INSTANCE);

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.defaultStore;
    }

    @Override
    public final DataSource2 getCore() {
        return this.deviceInfoProvider;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
