/*
 * Module with no bindings of its own that includes BusinessEcommerceSingletonModule and installs
 * it in the singleton component, tied back to it by OriginatingElement.
 */
package com.telvilia.mobile.business.ecommerce.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = BusinessEcommerceSingletonModule.class
)
@InstallIn(
    value = SingletonComponent.class
)
@OriginatingElement(
    topLevelClass = BusinessEcommerceSingletonModule.class
)
public final class HiltWrapper_BusinessEcommerceSingletonModule {
}
