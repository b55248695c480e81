/*
 * Supplies the default startup initializer list unchanged. It reads the list once in the
 * constructor and returns that same reference on every call.
 */
package com.telvilia.mobile.disparity.config;

import com.telvilia.mobile.startup.InitializerProvider;

import java.util.List;

import javax.inject.Inject;

public final class GlobalInitializerList implements InitializerList {

    private final List initializerList;

    @Override
    public List getInitializerList() {
        return initializerList;
    }

    @Inject
    public GlobalInitializerList() {
        initializerList = InitializerProvider.Companion.getDefaultInitializerList();
    }
}
