/*
 * Dagger factory that builds ADBannerListDataSourceImpl with its no-argument constructor. The
 * singleton scope is recorded only as metadata, so the component applies any caching and this
 * factory holds no instance.
 */
package com.telvilia.mobile.domain.search.data.datasource.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ADBannerListDataSourceImpl_Factory implements Factory<ADBannerListDataSourceImpl> {

    /**
     * The factory has no state, so one shared instance is created lazily on first access to the
     * holder.
     */
    private static final class InstanceHolder {
        static final ADBannerListDataSourceImpl_Factory INSTANCE = new ADBannerListDataSourceImpl_Factory();
    }

    public static ADBannerListDataSourceImpl newInstance() {
        return new ADBannerListDataSourceImpl();
    }

    /**
     * Builds a new instance on every call.
     */
    @Override
    public ADBannerListDataSourceImpl get() {
        return newInstance();
    }
}
