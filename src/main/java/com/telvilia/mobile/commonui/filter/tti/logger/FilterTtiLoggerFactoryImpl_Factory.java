/*
 * Provider for FilterTtiLoggerFactoryImpl. get delegates to newInstance, which calls the
 * no-argument constructor, so each call returns a new object. Sharing a single instance comes from
 * the Singleton binding in CommonTtiModule.
 */
package com.telvilia.mobile.commonui.filter.tti.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterTtiLoggerFactoryImpl_Factory implements Factory<FilterTtiLoggerFactoryImpl> {
    @Override
    public FilterTtiLoggerFactoryImpl get() {
        return newInstance();
    }

    public static FilterTtiLoggerFactoryImpl newInstance() {
        return new FilterTtiLoggerFactoryImpl();
    }

    private static final class InstanceHolder {
        static final FilterTtiLoggerFactoryImpl_Factory INSTANCE = new FilterTtiLoggerFactoryImpl_Factory();
    }
}
