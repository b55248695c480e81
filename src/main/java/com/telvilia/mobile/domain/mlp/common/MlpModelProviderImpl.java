/*
 * Implements MlpModelProvider by returning one CommonListEntityFactoryImpl per provider object,
 * built on the first getCommonListEntityFactory call and reused after that.
 */
package com.telvilia.mobile.domain.mlp.common;

import com.telvilia.mobile.domain.mlp.entity.CommonListEntityFactoryImpl;
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MlpModelProviderImpl implements MlpModelProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * factory.
     */
    private final Lazy<CommonListEntityFactoryImpl> commonListEntityFactoryLazy = LazyKt.lazy(MlpModelProviderImpl::createCommonListEntityFactory);

    private static CommonListEntityFactoryImpl createCommonListEntityFactory() {
        return new CommonListEntityFactoryImpl();
    }

    @Override
    public CommonListEntityFactoryImpl getCommonListEntityFactory() {
        return commonListEntityFactoryLazy.getValue();
    }
}
