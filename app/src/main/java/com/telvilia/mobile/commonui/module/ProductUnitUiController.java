/*
 * A scoped UI controller that answers whether controls should be reduced for the product unit
 * platform.
 */
package com.telvilia.mobile.commonui.module;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface ProductUnitUiController extends ScopedModule.UIController {
    boolean shouldReduceControlForProductUnitPlatform();
}
