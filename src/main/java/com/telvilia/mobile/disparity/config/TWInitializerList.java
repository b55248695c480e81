/*
 * Builds the TW startup list once per instance: the default initializers followed by
 * AppsFlyerInitializer.
 */
package com.telvilia.mobile.disparity.config;

import com.telvilia.mobile.startup.InitializerProvider;
import com.telvilia.mobile.startup.initializer.dependent.AppsFlyerInitializer;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class TWInitializerList implements InitializerList {
    private final List initializerList;

    @Override
    public List getInitializerList() {
        return initializerList;
    }

    @Inject
    public TWInitializerList() {
        // plus leaves the default list untouched and returns a new list with the default entries
        // first and AppsFlyerInitializer.class last, so a default list of n entries gives n + 1.
        initializerList = CollectionsKt.plus(
                InitializerProvider.Companion.getDefaultInitializerList(),
                CollectionsKt.listOf(AppsFlyerInitializer.class)
        );
    }
}
