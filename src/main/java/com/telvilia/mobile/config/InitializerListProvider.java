/*
 * Supplies the startup initializer list, built once per instance by the InitializerProvider
 * companion and returned unchanged on every call.
 */
package com.telvilia.mobile.config;

import com.telvilia.mobile.startup.InitializerProvider;

import java.util.List;

public final class InitializerListProvider implements InitializerProvider {

    private final List initializerList = InitializerProvider.Companion.createInitializerList();

    @Override
    public List getInitializerList() {
        return this.initializerList;
    }
}
