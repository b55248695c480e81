/*
 * Creates URL builders from an injected map of per-class factories. Each new builder is
 * initialized with this provider and with the context, user and network given to the constructor.
 * Both public creation calls route to one private helper, so a class with no registered factory
 * yields null rather than an exception.
 */
package com.telvilia.mobile.common.network.url.builder;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

import java.util.Map;

public class UrlParamsBuilderProviderImpl implements UrlParamsBuilderProvider {
    private final Map<Class<? extends UrlParamsBuilder>, UrlParamsBuilderProvider.BuilderFactory> factories;
    private final Context context;
    private final DeviceUser deviceUser;
    private final CoupangNetwork network;

    public UrlParamsBuilderProviderImpl(
        Map<Class<? extends UrlParamsBuilder>, UrlParamsBuilderProvider.BuilderFactory> factories,
        Context context,
        DeviceUser deviceUser,
        CoupangNetwork network
    ) {
        this.factories = factories;
        this.context = context;
        this.deviceUser = deviceUser;
        this.network = network;
    }

    /**
     * The lookup uses the exact class as the key, so a class that is not itself a map key finds
     * nothing and gets null. Passing this provider to init lets the new builder create further
     * builders.
     */
    private UrlParamsBuilder createUrlParamsBuilder(Class<? extends UrlParamsBuilder> klass, StringBuilder builder) {
        UrlParamsBuilderProvider.BuilderFactory builderFactory = factories.get(klass);
        if (builderFactory == null) return null;

        UrlParamsBuilder result = builderFactory.newInstance();
        result.init(this, builder, context, deviceUser, network);
        return result;
    }

    @Override
    public Map<Class<? extends UrlParamsBuilder>, BuilderFactory> getAllFactories() {
        return factories;
    }

    @Override
    public UrlParamsBuilder newUrlParamsBuilder(Class klass) {
        return newUrlParamsBuilder(klass, null);
    }

    @Override
    public UrlParamsBuilder newUrlParamsBuilder(Class klass, StringBuilder urlBuilder) {
        return createUrlParamsBuilder(klass, urlBuilder);
    }
}
