/*
 * Declares a Hilt module in the application-wide SingletonComponent that contributes no bindings.
 */
package com.telvilia.mobile.auth.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public abstract class SsoSingletonModule {
}
