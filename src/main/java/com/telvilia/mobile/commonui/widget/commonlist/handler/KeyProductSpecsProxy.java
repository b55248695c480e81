/*
 * Scoped proxy for two clicks inside a product spec entity: one on the model number and one on the
 * survey summary with its review details. The entity is required, while the model number and the
 * review details may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.rds.ProductReviewDetails;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyProductSpecsProxy extends ScopedModule.Proxy {
    void handleModelNumberClick(@NotNull ProductVitaminEntity keyProductSpecsEntity, @Nullable String modelNumber);

    void handleSurveySummaryClick(@NotNull ProductVitaminEntity keyProductSpecsEntity, @Nullable ProductReviewDetails productReviewDetails);
}
