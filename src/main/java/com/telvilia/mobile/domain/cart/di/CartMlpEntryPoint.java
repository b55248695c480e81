/*
 * Exposes the application-wide PushOptInWidgetFactory binding through a Hilt entry point, so code
 * that Hilt does not inject can still fetch it from the singleton component.
 */
package com.telvilia.mobile.domain.cart.di;

import com.telvilia.mobile.domain.mlp.interfaces.pushoptin.PushOptInWidgetFactory;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CartMlpEntryPoint {

    @NotNull
    PushOptInWidgetFactory pushOptInWidgetFactory();
}
