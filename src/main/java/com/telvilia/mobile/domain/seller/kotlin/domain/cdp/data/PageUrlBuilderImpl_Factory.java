/*
 * Builds the page URL builder, which needs no dependencies. get() and newInstance both return a
 * new builder on each call, and InstanceHolder keeps one static instance of this factory.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PageUrlBuilderImpl_Factory implements Factory<PageUrlBuilderImpl> {
    public static PageUrlBuilderImpl newInstance() {
        return new PageUrlBuilderImpl();
    }

    @Override
    public PageUrlBuilderImpl get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final PageUrlBuilderImpl_Factory INSTANCE = new PageUrlBuilderImpl_Factory();
    }
}
