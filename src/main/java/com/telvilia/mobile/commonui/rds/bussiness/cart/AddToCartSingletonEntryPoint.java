/*
 * Entry point for code that Hilt cannot inject directly, exposing the singleton AddToCartUseCase
 * and the assisted factory that builds SduiAddToCartUActionHandler instances.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface AddToCartSingletonEntryPoint {
    @NotNull
    AddToCartUseCase getAddToCartUseCase();

    @NotNull
    SduiAddToCartUActionHandler.AssistedFactory getSduiAddToCartUActionHandlerFactory();
}
