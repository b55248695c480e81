/*
 * Declares a scoped navigator for three product taps: my-shop info, brand shop info and the Oos
 * substitute action, each given the product entity.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ProductVitaminNavigator extends ScopedModule.Navigator {
    void clickMyShopInfo(@NotNull ProductVitaminEntity entity);
    void clickBrandShopInfo(@NotNull ProductVitaminEntity entity);
    void actionOosSubstituteClick(@NotNull ProductVitaminEntity entity);
}
