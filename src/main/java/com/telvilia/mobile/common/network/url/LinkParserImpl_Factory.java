/*
 * Dagger factory for LinkParserImpl with no scope: every get() call goes through newInstance() and
 * returns a new LinkParserImpl. The holder class creates its single factory lazily, on first
 * access.
 */
package com.telvilia.mobile.common.network.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LinkParserImpl_Factory implements Factory<LinkParserImpl> {

    private static final class InstanceHolder {
        static final LinkParserImpl_Factory INSTANCE = new LinkParserImpl_Factory();
    }

    @Override
    public LinkParserImpl get() {
        return newInstance();
    }

    public static LinkParserImpl newInstance() {
        return new LinkParserImpl();
    }
}
