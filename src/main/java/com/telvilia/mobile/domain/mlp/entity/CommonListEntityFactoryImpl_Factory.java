/*
 * Dagger factory for CommonListEntityFactoryImpl, which has no constructor dependencies. get
 * delegates to newInstance, and newInstance creates a new object each time.
 */
package com.telvilia.mobile.domain.mlp.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonListEntityFactoryImpl_Factory implements Factory<CommonListEntityFactoryImpl> {
    /**
     * Nothing is cached; each call returns a separate CommonListEntityFactoryImpl.
     */
    @Override
    public CommonListEntityFactoryImpl get() {
        return newInstance();
    }

    public static CommonListEntityFactoryImpl newInstance() {
        return new CommonListEntityFactoryImpl();
    }

    private static final class InstanceHolder {
        static final CommonListEntityFactoryImpl_Factory instance = new CommonListEntityFactoryImpl_Factory();

        private InstanceHolder() {
        }
    }
}
