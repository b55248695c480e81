/*
 * Declares a scoped UI controller that shows the sponsored badge popup for a given product entity.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface SponsoredBadgeUIController extends ScopedModule.UIController {
    void showPopup(@NotNull ProductVitaminEntity entity);
}
