/*
 * Component bundle around an injected ResultHolderTask data source, a JSON codec built from
 * ErcToJsonConverter and NestedJsonParser, and a single AlwaysEqualComparator matcher. createSink
 * returns that same comparator instance on every call, so all callers share it. The bundle is
 * always enabled.
 */
package com.alvotia.internal;

public final class SessionComponents2 implements ComponentFactory2 {
    public final ResultHolderTask sessionConfig;
    public final JsonCodec2 sessionStore;
    public final AlwaysEqualComparator sessionCache;

    public SessionComponents2(ResultHolderTask resultHolderTask) {
        this.sessionConfig = resultHolderTask;
        this.sessionStore = new JsonCodec2(ErcToJsonConverter.INSTANCE,
                NestedJsonParser.INSTANCE);
        this.sessionCache = new AlwaysEqualComparator();
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final Matcher2 createSink() {
        return this.sessionCache;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.sessionStore;
    }

    @Override
    public final DataSource2 getCore() {
        return this.sessionConfig;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
