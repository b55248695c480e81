/*
 * Builds URL parameter builders by looking up a BuilderFactory registered under the requested
 * builder class in the inherited FactoryStore, creating a new instance from it and initializing
 * it. Each created builder gets this factory, an optional caller-supplied StringBuilder and the
 * same three ModuleLazy holders for application context, device user and network.
 */
package com.telvilia.mobile.common.network.url.builder;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.action.FactoryStore;
import com.telvilia.mobile.common.network.CoupangNetwork;

public class UrlParamsBuilderFactory
        extends FactoryStore<Class<? extends UrlParamsBuilder>, UrlParamsBuilderFactory.BuilderFactory> {

    /**
     * These holders are created once per factory and the same holder objects, not resolved values,
     * are passed to every builder this factory initializes.
     */
    private final ModuleLazy<Context> applicationContext = new ModuleLazy<>(CommonModule.APPLICATION_CONTEXT);
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<CoupangNetwork> network = new ModuleLazy<>(CommonModule.NETWORK);

    public <T extends UrlParamsBuilder> T createBuilder(final Class<T> urlParamsBuilderClass) {
        // Delegates with a null buffer, so the builder receives no StringBuilder from the caller.
        return createBuilderWithBuffer(urlParamsBuilderClass, null);
    }

    public <T extends UrlParamsBuilder> T createBuilderWithBuffer(final Class<T> urlParamsBuilderClass,
                                                                  final StringBuilder urlBuffer) {
        return instantiateBuilder(urlParamsBuilderClass, urlBuffer);
    }

    /**
     * 클래스 명을 이용해서 생성할 객체가 있는 경우 이용한다.
     * 정의된 팩토리를 이용해서 생성하기 때문에 팩토리가 없는 경우 생성하지 않는다.
     */
    private <T extends UrlParamsBuilder> T instantiateBuilder(final Class<T> urlParamsBuilderClass,
                                                              final StringBuilder urlBuffer) {
        final UrlParamsBuilderFactory.BuilderFactory builderFactory = getFactory(urlParamsBuilderClass);
        if (builderFactory == null) {
            return null;
        }

        final UrlParamsBuilder urlParamsBuilder = builderFactory.newInstance();
        // init runs before the builder is returned, so callers never see an uninitialized
        // instance.
        urlParamsBuilder.init(this, urlBuffer, applicationContext, deviceUser, network);
        // Unchecked cast: it only holds if the factory registered under urlParamsBuilderClass
        // returns an instance of that class, otherwise the caller gets a ClassCastException at the
        // assignment site.
        return (T) urlParamsBuilder;
    }

    /**
     * Each create call invokes newInstance once and then calls init on the result, so an
     * implementation that returned a shared instance would have it re-initialized on every call.
     */
    @FunctionalInterface
    public interface BuilderFactory {
        UrlParamsBuilder newInstance();
    }
}
