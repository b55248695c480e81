/*
 * Pairs a SafeTaskRunner, built from the network monitor and dispatcher, as its core with a
 * JsonCodec2 descriptor made from EventMapper2 and ConfigParser.
 */
package com.alvotia.internal;

public final class ModuleFactory2 implements ComponentFactory2 {
    public final SafeTaskRunner innerModule;
    public final JsonCodec2 converterModule;

    public ModuleFactory2(NetworkStateMonitor2 networkStateMonitor, ThreadDispatcher threadDispatcher) {
        this.innerModule = new SafeTaskRunner(networkStateMonitor, threadDispatcher);
        this.converterModule = new JsonCodec2(EventMapper2.INSTANCE, ConfigParser.INSTANCE);
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final boolean isEnabled() {
        // This factory always reports itself disabled, whatever its components hold.
        return false;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.converterModule;
    }

    @Override
    public final DataSource2 getCore() {
        return this.innerModule;
    }
}
