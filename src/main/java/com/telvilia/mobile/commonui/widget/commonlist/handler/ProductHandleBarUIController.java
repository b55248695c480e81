/*
 * Declares a scoped UI controller that handles a tap on the product info badge for a given product
 * entity.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ProductHandleBarUIController extends ScopedModule.UIController {
    void clickProductInfoBadge(@NotNull ProductVitaminEntity entity);
}
