/*
 * Creates SrpImageLoadPerfLogDecorator for Dagger. The decorator takes no dependencies, so get()
 * simply calls newInstance, which returns a new decorator on every call.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.image;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SrpImageLoadPerfLogDecorator_Factory implements Factory<SrpImageLoadPerfLogDecorator> {

    /**
     * Holds one shared factory instance, which the JVM creates only when this nested class is
     * first accessed.
     */
    private static final class InstanceHolder {
        static final SrpImageLoadPerfLogDecorator_Factory INSTANCE = new SrpImageLoadPerfLogDecorator_Factory();
    }

    @Override
    public SrpImageLoadPerfLogDecorator get() {
        return newInstance();
    }

    public static SrpImageLoadPerfLogDecorator newInstance() {
        return new SrpImageLoadPerfLogDecorator();
    }
}
