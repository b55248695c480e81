/*
 * Component bundle that offers a LazyNameTask as its data source, a JSON codec built from
 * ResultConverter and JsonPayloadParser, and a matcher, and it is always enabled.
 */
package com.alvotia.internal;

public final class MotionComponents implements ComponentFactory2 {
    // -----------------------------------------------------------------------
    // Fields.
    // -----------------------------------------------------------------------
    public final LazyNameTask nameTask;
    public final JsonCodec2 codec;

    // -----------------------------------------------------------------------
    // Constructor.
    // -----------------------------------------------------------------------
    public MotionComponents() {
        nameTask = new LazyNameTask();
        codec = new JsonCodec2(ResultConverter.INSTANCE, JsonPayloadParser.INSTANCE);
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final Matcher2 createSink() {
        // The codec and task are created once per bundle, but each call here gets a fresh
        // NotEqualPredicate.
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return codec;
    }

    @Override
    public final DataSource2 getCore() {
        return nameTask;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
