/*
 * Generated wrapper that installs AddToCartSingletonBindingModule into the singleton component by
 * including it, and links back to that module through OriginatingElement.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = AddToCartSingletonBindingModule.class)
@InstallIn({SingletonComponent.class})
@dagger.Module(includes = {AddToCartSingletonBindingModule.class})
public final class HiltWrapper_AddToCartSingletonBindingModule {
}
