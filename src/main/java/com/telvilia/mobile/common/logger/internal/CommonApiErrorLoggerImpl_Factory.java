/*
 * A Dagger Factory that creates a new CommonApiErrorLoggerImpl on each get() call. It passes the
 * String from stringProvider as the page name.
 */
package com.telvilia.mobile.common.logger.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CommonApiErrorLoggerImpl_Factory implements Factory<CommonApiErrorLoggerImpl> {
    private Provider stringProvider;

    public static CommonApiErrorLoggerImpl newInstance(String pageName) {
        return new CommonApiErrorLoggerImpl(pageName);
    }

    @Override
    public CommonApiErrorLoggerImpl get() {
        return newInstance((String) stringProvider.get());
    }
}
