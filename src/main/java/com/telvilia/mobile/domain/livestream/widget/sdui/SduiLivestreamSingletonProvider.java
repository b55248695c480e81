/*
 * A Hilt module in the singleton component that exposes the livestream SDUI factory sets. Each
 * getter builds a new LivestreamSduiViewHolderBinderFactorySet and returns one of its two sets, so
 * no factory set is shared between calls.
 */
package com.telvilia.mobile.domain.livestream.widget.sdui;

import com.telvilia.mobile.domain.livestream.exporter.LivestreamSduiViewHolderBinderFactorySet;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.Set;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class SduiLivestreamSingletonProvider {

    public final Set getViewBinderFactories() {
        return new LivestreamSduiViewHolderBinderFactorySet().createViewBinderFactories();
    }

    public final Set getViewHolderFactories() {
        return new LivestreamSduiViewHolderBinderFactorySet().createViewHolderFactories();
    }
}
